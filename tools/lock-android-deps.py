#!/usr/bin/env python3
"""Developer tool: computes the flat dependency lock of the Android libraries and writes it into pom.xml.

Maven can't resolve AndroidX/Google POMs transitively (AAR dependencies named without a type, exact
ranges, Kotlin Multiplatform roots), so the pom lists the whole closure, each entry with a *:*
exclusion. This reads the POMs from Maven Central, lets the highest version win (Gradle's rule),
aligns each androidx/kotlinx group on its highest version, skips KMP roots in favour of their
-android/-jvm module, and rewrites the lines between <!-- LOCK:BEGIN --> and <!-- LOCK:END -->.
Usage: python3 tools/lock-android-deps.py tools/android-deps.txt --pom pom.xml
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/android-lock")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = re.compile(r"^(org\.jetbrains\.kotlin:.*|com\.google\.guava:.*|org\.jspecify:.*|com\.google\.errorprone:.*|"
                  r"org\.checkerframework:.*|com\.google\.j2objc:.*|com\.google\.code\.findbugs:.*)$")

def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read() or None
    try:
        data = urllib.request.urlopen(REPO + path, timeout=60).read()
    except Exception:
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data or None

def pom_path(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    data = fetch(pom_path(g, a, v))
    if not data:
        return None
    root = ET.fromstring(data)
    props = {"project.version": v, "project.groupId": g, "version": v}
    parent = root.find(NS + "parent")
    managed = {}
    if parent is not None:
        pp = read_pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp["props"]); managed.update(pp["managed"])
        props.update({"project.version": v, "project.groupId": g, "version": v, "project.parent.version": text(parent, "version")})
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s
    dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or managed.get((dg, da))
            if dv:
                deps.append((dg, da, dv.strip("[]()").split(",")[0]))
    return {"props": props, "managed": managed, "deps": deps, "packaging": sub(text(root, "packaging")) or "jar"}

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def versions(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return [] if not data else [x.text for x in ET.fromstring(data).iter("version")]

def main():
    top = [l.split("#")[0].strip() for l in open(sys.argv[1]) if l.split("#")[0].strip()]
    pom = sys.argv[sys.argv.index("--pom") + 1]
    chosen, edges, poms = {}, {}, {}
    todo = [tuple(t.split(":")) for t in top]
    while todo:
        with ThreadPoolExecutor(16) as ex:
            got = list(ex.map(lambda c: (c, read_pom(*c)), todo))
        todo = []
        for (g, a, v), p in got:
            ga = f"{g}:{a}"
            if SKIP.match(ga):
                continue
            if ga in chosen and vkey(chosen[ga]) >= vkey(v) and (g, a, chosen[ga]) in poms:
                continue
            chosen[ga] = v
            poms[(g, a, v)] = p
            if p:
                edges[ga] = [f"{dg}:{da}" for dg, da, _ in p["deps"]]
                todo += [d for d in p["deps"] if f"{d[0]}:{d[1]}" not in chosen or vkey(d[2]) > vkey(chosen[f"{d[0]}:{d[1]}"])]
    # align androidx / kotlinx groups on their highest version where that version exists
    high = {}
    for ga, v in chosen.items():
        g = ga.split(":")[0]
        if g.startswith("androidx.") or g.startswith("org.jetbrains.kotlinx"):
            if g not in high or vkey(v) > vkey(high[g]):
                high[g] = v
    changed = True
    while changed:
        changed = False
        for ga, v in list(chosen.items()):
            g, a = ga.split(":")
            hv = high.get(g)
            if hv and hv != v and hv in versions(g, a):
                chosen[ga] = hv; changed = True
                p = read_pom(g, a, hv); poms[(g, a, hv)] = p
                for dg, da, dv in (p["deps"] if p else []):
                    k = f"{dg}:{da}"
                    if not SKIP.match(k) and (k not in chosen or vkey(dv) > vkey(chosen[k])):
                        chosen[k] = dv; poms[(dg, da, dv)] = read_pom(dg, da, dv)
                edges[ga] = [f"{dg}:{da}" for dg, da, _ in (p["deps"] if p else [])]
    lines = []
    order = sorted(chosen)
    # dependents first (resource priority): depth-first post-order reversed
    seen, post = set(), []
    def visit(ga):
        if ga in seen: return
        seen.add(ga)
        for d in edges.get(ga, []):
            if d in chosen: visit(d)
        post.append(ga)
    for ga in order: visit(ga)
    for ga in reversed(post):
        g, a = ga.split(":"); v = chosen[ga]
        p = poms.get((g, a, v)) or read_pom(g, a, v)
        if p is None:
            continue
        kmp = [d for d in p["deps"] if d[0] == g and d[1] in (a + "-android", a + "-jvm")]
        if kmp:
            continue
        typ = "aar" if p["packaging"] == "aar" else "jar"
        if typ == "jar" and not fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"):
            if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"):
                typ = "aar"
            else:
                continue
        t = "<type>aar</type>" if typ == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    src = open(pom).read()
    src = re.sub(r"(<!-- LOCK:BEGIN -->\n).*?(\s*<!-- LOCK:END -->)", lambda m: m.group(1) + "\n".join(lines) + m.group(2), src, flags=re.S)
    open(pom, "w").write(src)
    print(f"{len(lines)} entries, {sum('aar' in l for l in lines)} AARs")

main()
