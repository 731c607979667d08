#!/usr/bin/env python3
"""Resolves the app's Android libraries the way Gradle would, since Maven alone can't put AARs on a class path.

Reads build/deps.txt (roots; `!g:a:v` forces a version, `-g:a` drops a module; lines after `[test]` are test roots),
resolves the graph from the POMs (highest version wins, packaging decides aar/jar, `[x]` is x), downloads through
`mvn dependency:resolve`, unpacks each AAR (its classes.jar is put beside the .aar so Maven takes it as a jar), and
writes two flat POMs (local:app-deps / local:app-test-deps, versioned by a hash of the graph) into the local
repository that pom.xml depends on; build/mvn passes that version as deps.version.
It also lists the AARs' res folders, packages and R.txt files in target/aar/libs.txt for build/res.py."""
import hashlib, json, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, os.environ.get("BUILD_DIR", "target"), "aar")
REPO = os.environ.get("M2_REPO") or os.path.join(os.path.expanduser("~"), ".m2", "repository")
MVN = ["mvn", "-B", "-q"]


def pom_path(g, a, v, ext="pom", classifier=None):
    name = f"{a}-{v}" + (f"-{classifier}" if classifier else "") + "." + ext
    return os.path.join(REPO, *g.split("."), a, v, name)


UNAVAILABLE = set()


def fetch(coords, ext="pom"):
    """Downloads the given g:a:v (as type ext) with Maven in one run; what the registry lacks is set aside."""
    todo = sorted({c for c in coords if c not in UNAVAILABLE and not os.path.exists(pom_path(*c, ext=ext))})
    while todo:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type>"
            "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
            for g, a, v in todo)
        os.makedirs(TARGET, exist_ok=True)
        tmp = os.path.join(TARGET, f"fetch-{ext}.xml")
        with open(tmp, "w") as f:
            f.write("<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>fetch</artifactId>"
                    f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(MVN + ["-f", tmp, "dependency:resolve"], capture_output=True, text=True)
        if r.returncode == 0:
            return
        named = [tuple(m) for m in re.findall(r"([\w.\-]+):([\w.\-]+):\w+:([\w.\-]+)", r.stdout)]
        bad = next((c for c in named if c in todo), None)
        if bad is None:
            sys.exit(f"could not fetch {todo}:\n{r.stdout[-3000:]}")
        UNAVAILABLE.add(bad)
        todo = [c for c in todo if c != bad and not os.path.exists(pom_path(*c, ext=ext))]


def strip(tag):
    return tag.split("}", 1)[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            fetch([key])
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        if (g, a, v) in UNAVAILABLE:
            self.packaging, self.props, self.managed, self.deps = "pom", {}, {}, []
            return
        root = ET.parse(pom_path(g, a, v)).getroot()
        self.packaging = text(root, "packaging", "jar")
        par = child(root, "parent")
        self.parent = Pom.load(text(par, "groupId"), text(par, "artifactId"), text(par, "version")) if par is not None else None
        self.props = dict(self.parent.props) if self.parent else {}
        props = child(root, "properties")
        if props is not None:
            for p in props:
                self.props[strip(p.tag)] = (p.text or "").strip()
        self.props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v})
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = child(root, "dependencyManagement")
        for d in (child(dm, "dependencies") if dm is not None else []) or []:
            dg, da, dv = (self.sub(text(d, k)) for k in ("groupId", "artifactId", "version"))
            if text(d, "scope") == "import":
                self.managed.update(Pom.load(dg, da, norm(dv)).managed)
            else:
                self.managed[(dg, da)] = norm(dv)
        self.deps = []
        for d in child(root, "dependencies") or []:
            if text(d, "optional") == "true" or text(d, "scope", "compile") not in ("compile", "runtime"):
                continue
            dg, da = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            dv = self.sub(text(d, "version")) or self.managed.get((dg, da))
            if dv:
                self.deps.append((dg, da, norm(dv), text(d, "type")))

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def norm(v):
    """[1.2.3] and [1.2,2) ranges are taken as their lower bound, as Gradle's strict versions resolve here."""
    if v is None:
        return None
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1).strip() if m else v.strip()


def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit():
            out.append((2, int(part), ""))
        else:
            rank = {"alpha": -4, "beta": -3, "rc": -2, "m": -5, "snapshot": -6}.get(re.sub(r"\d+", "", part.lower()), -1)
            num = re.sub(r"\D", "", part)
            out.append((rank if rank != -1 else 1, int(num) if num else 0, part))
    return out + [(0, 0, "")]


def resolve(roots, forced, dropped):
    """Gradle's way: every (group, artifact) takes the highest version that the graph asks for; repeat until stable."""
    chosen = {}
    for _ in range(20):
        requests, visited, frontier = {}, set(), list(roots)
        while frontier:
            level = []
            for g, a, v in frontier:
                if (g, a) in dropped:
                    continue
                requests.setdefault((g, a), set()).add(v)
                use = forced.get((g, a)) or max(requests[(g, a)] | {chosen.get((g, a), v)}, key=vkey)
                if (g, a, use) not in visited:
                    visited.add((g, a, use))
                    level.append((g, a, use))
            fetch(level)
            frontier = [(dg, da, dv) for c in level for dg, da, dv, _ in Pom.load(*c).deps]
        new = {k: forced.get(k) or max(vs, key=vkey) for k, vs in requests.items()}
        if new == chosen:
            break
        chosen = new
    return chosen


def read_roots(path):
    sections = {"main": [], "test": []}
    forced, dropped, cur = {}, set(), "main"
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        if line == "[test]":
            cur = "test"
            continue
        if line.startswith("-"):
            dropped.add(tuple(line[1:].split(":")[:2]))
            continue
        force = line.startswith("!")
        g, a, v = line.lstrip("!").split(":")
        if force:
            forced[(g, a)] = v
        sections[cur].append((g, a, v))
    return sections, forced, dropped


def packaging(g, a, v):
    p = Pom.load(g, a, v).packaging
    if p == "aar":
        return "aar"
    if p == "pom":
        return None
    return "jar"


def flat_pom(name, jars, version):
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in jars)
    d = os.path.join(REPO, "local", name, version)
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, f"{name}-{version}.pom"), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId>"
                f"<artifactId>{name}</artifactId><version>{version}</version><packaging>pom</packaging>"
                f"<dependencies>{deps}</dependencies></project>")


def platform_variant(g, a, v):
    """A Kotlin-multiplatform root publishes no classes: its Gradle module file points at the JVM/Android module."""
    path = pom_path(g, a, v, "module")
    if not os.path.exists(path):
        return None
    found = {}
    for var in json.load(open(path)).get("variants", []):
        at = var.get("available-at")
        platform = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and platform in ("androidJvm", "jvm") and "runtime" in var.get("name", "").lower():
            found[platform] = (at["group"], at["module"], at["version"])
    return found.get("androidJvm") or found.get("jvm")


def has_classes(g, a, v, kind):
    with zipfile.ZipFile(pom_path(g, a, v, kind)) as z:
        return any(n.endswith(".class") or n == "classes.jar" for n in z.namelist())


def main():
    sections, forced, dropped = read_roots(os.path.join(ROOT, "build", "deps.txt"))
    for _ in range(4):
        test_set = resolve(sections["main"] + sections["test"], forced, dropped)
        main_set = resolve(sections["main"], {**test_set, **forced}, dropped)
        kinds = {}
        for (g, a), v in test_set.items() | main_set.items():
            kinds[(g, a, v)] = packaging(g, a, v)
        for ext in ("jar", "aar"):
            fetch([c for c, k in kinds.items() if k == ext], ext)
        empty = [c for c, k in kinds.items() if k and not has_classes(*c, k)]
        fetch(empty, "module")
        added = [pv for pv in (platform_variant(*c) for c in empty) if pv and (pv[0], pv[1]) not in test_set]
        if not added:
            break
        sections["main"] += added
    test_only = {k: v for k, v in test_set.items() if main_set.get(k) != v}
    libs = []
    extra_jars = {}
    for (g, a, v), kind in sorted(kinds.items()):
        if kind != "aar":
            continue
        aar = pom_path(g, a, v, "aar")
        out = os.path.join(TARGET, f"{g}_{a}_{v}")
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        jar = pom_path(g, a, v, "jar")
        src = os.path.join(out, "classes.jar")
        if not os.path.exists(jar):
            if os.path.exists(src):
                shutil.copy(src, jar)
            else:
                with zipfile.ZipFile(jar, "w"):
                    pass
        # jars inside an AAR's libs/ become jars of their own, under a made-up classifier-free coordinate
        libdir = os.path.join(out, "libs")
        for i, lj in enumerate(sorted(os.listdir(libdir)) if os.path.isdir(libdir) else []):
            coord = ("local.aarlibs", f"{a}-{os.path.splitext(lj)[0]}", v)
            d = os.path.dirname(pom_path(*coord))
            os.makedirs(d, exist_ok=True)
            shutil.copy(os.path.join(libdir, lj), pom_path(*coord, ext="jar"))
            with open(pom_path(*coord), "w") as f:
                f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>{coord[0]}</groupId><artifactId>{coord[1]}"
                        f"</artifactId><version>{v}</version></project>")
            extra_jars[(g, a, v)] = extra_jars.get((g, a, v), []) + [coord]
        man = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot()
        res = os.path.join(out, "res")
        libs.append("\t".join([man.get("package", ""), res if os.path.isdir(res) else "-",
                               os.path.join(out, "R.txt") if os.path.exists(os.path.join(out, "R.txt")) else "-",
                               f"{g}:{a}:{v}"]))
    with open(os.path.join(TARGET, "libs.txt"), "w") as f:
        f.write("\n".join(libs) + "\n")

    def jars(s):
        out = []
        for (g, a), v in sorted(s.items()):
            if kinds[(g, a, v)]:
                out.append((g, a, v))
                out += extra_jars.get((g, a, v), [])
        return out
    # versioned by the graph itself, so that builds of checkouts with other library lists don't meet
    version = hashlib.sha1(repr((jars(main_set), jars(test_only))).encode()).hexdigest()[:12]
    flat_pom("app-deps", jars(main_set), version)
    flat_pom("app-test-deps", jars(test_only), version)
    with open(os.path.join(TARGET, "deps.version"), "w") as f:
        f.write(version)
    with open(os.path.join(TARGET, "resolved.txt"), "w") as f:
        f.write("\n".join(f"{g}:{a}:{v} {kinds[(g, a, v)]}" for (g, a), v in sorted(test_set.items())) + "\n")
    print(f"deps: {len(main_set)} main, {len(test_only)} test-only, {len(libs)} AARs")


if __name__ == "__main__":
    main()
