#!/usr/bin/env python3
"""Compiles the app's and the libraries' resources with Debian's aapt (v1) and writes the R classes.

Debian's aapt knows framework API 29 and rejects some AAPT2-era library resources, so a copy of each library's res is
rewritten first (see shared notes in the README). Outputs, all under target/:
  res/resources.ap_, res/R.txt            the compiled resources Robolectric loads (test_config.properties)
  src/<package>/R.java                    R for the app package (all symbols), for each library package (its own
                                          symbols) and for each other package of the app that reads R (app symbols)."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, os.environ.get("BUILD_DIR", "target"))
APP_RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(T, "src")  # beside the sources that build/sources.py lays there
STANDIN_ATTRS = {"android:lStar": "lStar"}  # API 31 attrs in styleables: a stand-in attr, renamed back in R


def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


MACROS = {}


def inline_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: MACROS.get(m.group(1), m.group(0)), text)
    return text


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r"<id(\s[^>]*?)/>", lambda m: "<item type=\"id\"" + m.group(1) + "/>", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    # inside styleables: attrs of the android namespace carry no format, and API-31 ones become stand-ins
    def styleable(m):
        body, seen = m.group(2), set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name in STANDIN_ATTRS:
                return f'<attr name="{STANDIN_ATTRS[name]}"/>'
            if name.startswith("android:"):
                return f'<attr name="{name}"/>'
            return a.group(0)
        body = re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    return text


def copy_lib_res(src, dst, extra):
    """Copies a library's res, dropping folders for APIs above 29; names found only there are declared in `extra`."""
    base_names = set()
    newer = []
    os.makedirs(dst, exist_ok=True)
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > 29:
            newer.append(folder)
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            q = os.path.join(dst, folder, f)
            if folder.startswith("values"):
                text = inline_macros(rewrite_values(open(p, encoding="utf-8").read()))
                base_names.update(re.findall(r'name="([^"]+)"', text))
                open(q, "w", encoding="utf-8").write(text)
            elif f.endswith(".xml"):
                text = open(p, encoding="utf-8").read()
                text = inline_macros(text.replace('"@id/', '"@+id/'))
                open(q, "w", encoding="utf-8").write(text)
                base_names.add(os.path.splitext(f)[0])
            else:
                shutil.copy(p, q)
                base_names.add(f.split(".")[0])
    for folder in newer:
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            kind = folder.split("-")[0]
            if kind == "values":
                for tag, name in re.findall(r'<(color|dimen|string|bool|integer|style)\b[^>]*?name="([^"]+)"', open(p, encoding="utf-8").read()):
                    if name not in base_names:
                        base_names.add(name)
                        extra.append(dummy(tag, name))
            else:
                name = os.path.splitext(os.path.splitext(f)[0])[0]
                if name not in base_names:
                    base_names.add(name)
                    extra.append(dummy(kind, name))


def dummy(kind, name):
    return {"color": f'<color name="{name}">#FF000000</color>', "dimen": f'<dimen name="{name}">0dp</dimen>',
            "string": f'<string name="{name}"></string>', "bool": f'<bool name="{name}">false</bool>',
            "integer": f'<integer name="{name}">0</integer>', "style": f'<style name="{name}"/>'
            }.get(kind, f'<item type="{kind}" name="{name}">@null</item>' if kind in ("drawable", "layout", "anim", "animator", "interpolator", "xml", "font", "raw", "mipmap", "menu") else "")


def read_rtxt(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def r_java(pkg, symbols, final):
    mod = "public static final" if final else "public static"
    by_type = {}
    for (t, n), (jt, v) in sorted(symbols.items()):
        by_type.setdefault(t, []).append((n, jt, v))
    lines = [f"package {pkg};", "", "public final class R {"]
    for t, items in sorted(by_type.items()):
        lines.append(f"  public static final class {t} {{")
        for n, jt, v in items:
            lines.append(f"    {mod} {'int[]' if jt == 'int[]' else 'int'} {n} = {v if jt != 'int[]' else 'new int[]' + v};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(GEN, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def app_packages_reading_r(exclude):
    """Packages of the app whose code reads an R class other than the app package's."""
    pkgs = set()
    for base in (os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "src", "main", "java")):
        for dp, _, fs in os.walk(base):
            for f in fs:
                if not f.endswith((".kt", ".java")):
                    continue
                text = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
                m = re.search(r"^package\s+([\w.]+)", text, re.M)
                own = m.group(1) if m else ""
                pkgs.update(re.findall(r"^import\s+([\w.]+)\.R\s*;?$", text, re.M))
                # R named with its package in the code (e.g. the app id's R), other than the framework's.
                pkgs.update(p for p in re.findall(r"(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.", text) if p != "android")
                if re.search(r"(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|font|raw|anim|array|xml|mipmap|menu|bool|integer)\b", text) \
                        and not re.search(r"^import\s+[\w.]+\.R\s*;?$", text, re.M):
                    pkgs.add(own)
    return pkgs - exclude


def main():
    libs = [l.rstrip("\n").split("\t") for l in open(os.path.join(T, "aar", "libs.txt")) if l.strip()]
    lib_root = os.path.join(T, "res", "libs")
    shutil.rmtree(lib_root, ignore_errors=True)
    extra = []
    dirs = []
    for pkg, res, rtxt, coord in libs:
        for dp, _, fs in os.walk(res) if res != "-" else []:
            for f in fs:
                if os.path.basename(dp).startswith("values"):
                    for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(os.path.join(dp, f), encoding="utf-8").read()):
                        MACROS[name] = value.strip()
    for i, (pkg, res, rtxt, coord) in enumerate(libs):
        if res == "-":
            continue
        dst = os.path.join(lib_root, f"{i:03d}")
        copy_lib_res(res, dst, extra)
        dirs.append(dst)
    extra_dir = os.path.join(lib_root, "zz-extra", "values")
    os.makedirs(extra_dir, exist_ok=True)
    attrs = "".join(f'<attr name="{a}" format="float"/>' for a in set(STANDIN_ATTRS.values()))
    open(os.path.join(extra_dir, "values.xml"), "w").write(
        "<resources>" + attrs + "".join(sorted(set(e for e in extra if e))) + "</resources>\n")
    dirs.append(os.path.dirname(extra_dir))
    out = os.path.join(T, "res")
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", out, "-F", os.path.join(out, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr[-6000:])
    merged = read_rtxt(os.path.join(out, "R.txt"))
    app_pkg = ET.parse(MANIFEST).getroot().get("package")

    def renamed_back(name):
        for a, s in STANDIN_ATTRS.items():
            name = name.replace("_" + s, "_" + a.replace(":", "_")) if name.endswith("_" + s) else name
        return name
    lib_symbols = set()
    done = {app_pkg}
    for pkg, res, rtxt, coord in libs:
        if rtxt == "-" or pkg in done:
            continue
        done.add(pkg)
        own = read_rtxt(rtxt)
        lib_symbols.update(own)
        syms = {}
        for (t, n), (jt, v) in own.items():
            key = (t, n)
            for a, s in STANDIN_ATTRS.items():
                if n.endswith("_" + a.replace(":", "_")):
                    key = (t, n[: -len(a)] + s)
            syms[(t, n)] = merged.get(key, (jt, "{}" if jt == "int[]" else "0"))
        r_java(pkg, syms, False)
    app_only = {k: v for k, v in merged.items() if k not in lib_symbols}
    for pkg in sorted(app_packages_reading_r(done)):
        r_java(pkg, app_only, True)
    print(f"res: {len(merged)} symbols, {len(app_only)} of the app, {len(done)} R packages and the app's others")


if __name__ == "__main__":
    main()
