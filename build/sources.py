#!/usr/bin/env python3
"""Lays the sources that are in the build under target/src (as links), leaving out what build/excluded.txt names.

build/excluded.txt is the build's one exclude list: one path a line (a file, or a folder ending in /), relative to
the checkout, with `#` comments giving the reason for the lines under them. It also writes the test resource that
tells Robolectric where the compiled resources and the manifest are."""
import os, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, os.environ.get("BUILD_DIR", "target"))
OUT = os.path.join(BUILD, "src")


def main():
    excluded = set()
    for line in open(os.path.join(ROOT, "build", "excluded.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.add(line)
    shutil.rmtree(OUT, ignore_errors=True)
    count = 0
    for base in ("src/main/java", "stubs/src/main/java"):
        top = os.path.join(ROOT, base)
        for dp, _, fs in os.walk(top):
            for f in fs:
                rel = os.path.relpath(os.path.join(dp, f), ROOT)
                parts = rel.split("/")
                if rel in excluded or any("/".join(parts[:i]) + "/" in excluded for i in range(1, len(parts))):
                    continue
                dst = os.path.join(OUT, os.path.relpath(os.path.join(dp, f), top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(dp, f), dst)
                count += 1
    conf = os.path.join(BUILD, "generated-test-resources", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={BUILD}/res/resources.ap_\n"
                "android_custom_package=com.elrino.artimindchatbox\n")
    print(f"sources: {count} files in the build, {len(excluded)} lines in build/excluded.txt")


if __name__ == "__main__":
    main()
