#!/usr/bin/env python3
"""Android build steps Maven lacks; run from the repo root (exec-maven-plugin, generate-sources).

1. Unzip each AAR copied by maven-dependency-plugin (target/dependency/<scope>/) and put its
   classes.jar and libs/*.jar into target/classes (test scope: target/test-classes).
2. Copy each AAR's res/, rewritten where Debian's aapt (API 29 framework) refuses it, and link
   it with the app's res: R.java for the app and every library package, and target/applock.ap_.
3. Write com.sollatro.applock.BuildConfig and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
API = 29  # API level of FRAMEWORK
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")
APP_RES = "src/main/res"
T = os.path.abspath("target")
AAR_DIR, RES_DIR = f"{T}/aar", f"{T}/aar-res"
GEN_R, GEN_BC = f"{T}/generated-sources/r", f"{T}/generated-sources/buildconfig"
AP = f"{T}/applock.ap_"


def unzip_classes(jar, out):
    """Unzip a jar, keeping META-INF/*.kotlin_module (Kotlin's top-level functions) but no signatures."""
    with zipfile.ZipFile(jar) as z:
        for e in z.infolist():
            n = e.filename
            if n == "META-INF/MANIFEST.MF" or re.search(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", n):
                continue
            z.extract(e, out)


def unpack_aars():
    """Returns [(name, folder, scope)] for every AAR."""
    aars = []
    for path in sorted(glob.glob(f"{T}/dependency/*/*.aar")):
        scope = os.path.basename(os.path.dirname(path))
        name = os.path.basename(path)[:-4]
        d = f"{AAR_DIR}/{name}"
        stamp = f"{d}.unpacked"
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(path):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                z.extractall(d)
            out = f"{T}/test-classes" if scope == "test" else f"{T}/classes"
            for jar in [f"{d}/classes.jar"] + sorted(glob.glob(f"{d}/libs/*.jar")):
                if os.path.exists(jar):
                    unzip_classes(jar, out)
            open(stamp, "w").close()
        aars.append((name, d, scope))
    return aars


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True,
                         text=True, check=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", out))


ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction"


def rewrite_values(text, attrs):
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)  # inlined by copy_res
    # <id name="x"/> -> <item type="id" name="x"/>
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    # <dimen>30%</dimen> -> fraction item
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">\s*([-\d.]+%p?)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    # android: attrs in <declare-styleable>: drop format=; an attr this framework lacks (lStar, ...)
    # becomes a local attr named android_X, so R.styleable.*_android_X still exists.
    def attr(m):
        a = m.group(1)
        n = re.search(r'name="android:(\w+)"', a)
        if not n:
            return m.group(0)
        a = re.sub(r'\s+format="[^"]*"', "", a)
        if n.group(1) not in attrs:
            a = a.replace(f'name="android:{n.group(1)}"', f'format="{ANY_FORMAT}" name="android_{n.group(1)}"')
        return f"<attr{a}>"
    text = re.sub(r"<attr\b([^>]*)>", attr, text)
    # style items setting an android: attr this framework lacks
    text = re.sub(r"\s*<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    return text


def rewrite_xml(text, attrs):
    """Layouts, drawables, colors, ...: drop android: attributes this framework lacks."""
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    return re.sub(r"(?<=\")@id/(?=\w+\")", "@+id/", text)  # forward @id references


def copy_res(name, d, attrs):
    src, dst = f"{d}/res", f"{RES_DIR}/{name}"
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(f"{src}/values*/*.xml"):
        for m in re.finditer(r"<macro\s+name=\"(\w+)\">(.*?)</macro>", open(f, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) > API:
            continue  # values-v31 etc.: this framework has none of it
        os.makedirs(f"{dst}/{folder}")
        for f in os.listdir(f"{src}/{folder}"):
            s, o = f"{src}/{folder}/{f}", f"{dst}/{folder}/{f}"
            if not f.endswith(".xml"):
                shutil.copy(s, o)
                continue
            text = open(s, encoding="utf-8").read()
            for _ in range(5):  # material's <macro>: inline its value wherever @macro/x is used
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = rewrite_values(text, attrs) if folder.startswith("values") else rewrite_xml(text, attrs)
            open(o, "w", encoding="utf-8").write(text)
    return dst


def manifest_package(path):
    return re.search(r"\bpackage=\"([^\"]+)\"", open(path, encoding="utf-8").read()).group(1)


def sync(src, dst):
    """Copy changed files only, so javac does not see every generated file as new."""
    for root, _, files in os.walk(src):
        for f in files:
            s = os.path.join(root, f)
            o = os.path.join(dst, os.path.relpath(s, src))
            data = open(s, "rb").read()
            if not os.path.exists(o) or open(o, "rb").read() != data:
                os.makedirs(os.path.dirname(o), exist_ok=True)
                open(o, "wb").write(data)


def link_resources(aars):
    attrs = framework_attrs()
    res_dirs, packages = [], []
    for name, d, scope in aars:
        if scope == "test":
            continue
        if os.path.isdir(f"{d}/res") and os.listdir(f"{d}/res"):
            res_dirs.append(copy_res(name, d, attrs))
        r_txt = f"{d}/R.txt"
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:  # library code uses its R
            packages.append(manifest_package(f"{d}/AndroidManifest.xml"))
    packages = sorted(set(packages) - {manifest_package(MANIFEST)})
    tmp = f"{T}/aapt/r"
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    # aapt's API 29 framework lacks foregroundServiceType="specialUse" (API 34): link a copy
    # that says dataSync; Robolectric reads the real manifest.
    aapt_manifest = f"{T}/aapt/AndroidManifest.xml"
    os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
    text = open(MANIFEST, encoding="utf-8").read()
    open(aapt_manifest, "w", encoding="utf-8").write(text.replace('"specialUse"', '"dataSync"'))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", aapt_manifest, "-I", FRAMEWORK]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]  # app res first: it wins over library res
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-J", tmp, "--extra-packages", ":".join(packages), "-F", AP]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    sync(tmp, GEN_R)


def write_build_config():
    m = open(MANIFEST, encoding="utf-8").read()
    pkg = manifest_package(MANIFEST)
    code = re.search(r"android:versionCode=\"(\d+)\"", m)
    name = re.search(r"android:versionName=\"([^\"]*)\"", m)
    src = (f"package {pkg};\n\n"
           "public final class BuildConfig {\n"
           "  public static final boolean DEBUG = true;\n"
           f"  public static final String APPLICATION_ID = \"{pkg}\";\n"
           "  public static final String BUILD_TYPE = \"debug\";\n"
           f"  public static final int VERSION_CODE = {code.group(1) if code else 1};\n"
           f"  public static final String VERSION_NAME = \"{name.group(1) if name else '1.0'}\";\n"
           "}\n")
    tmp = f"{T}/buildconfig-tmp"
    os.makedirs(f"{tmp}/{pkg.replace('.', '/')}", exist_ok=True)
    open(f"{tmp}/{pkg.replace('.', '/')}/BuildConfig.java", "w").write(src)
    sync(tmp, GEN_BC)


def write_test_config():
    d = f"{T}/test-classes/com/android/tools"
    os.makedirs(d, exist_ok=True)
    with open(f"{d}/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={AP}\n"
                f"android_custom_package={manifest_package(MANIFEST)}\n")


if __name__ == "__main__":
    if not shutil.which("aapt") or not os.path.exists(FRAMEWORK):
        sys.exit("needs Debian's aapt and android-framework-res: apt-get install aapt android-framework-res")
    for d in (f"{T}/classes", f"{T}/test-classes"):
        os.makedirs(d, exist_ok=True)
    link_resources(unpack_aars())
    write_build_config()
    write_test_config()
