#!/usr/bin/env python3
"""Build glue: puts the unpacked AARs' classes on the class path and makes R with aapt.

Run by Maven (generate-sources) after dependency:copy-dependencies has copied every AAR
into target/aar-files/. It
  1. unpacks each AAR into target/aars/<artifact>/ and unzips its classes.jar (and libs/*.jar) into
     target/lib-classes, copied into target/classes;
  2. copies each AAR's res/ into target/aar-res/<artifact>/, normalised for Debian's aapt (v1);
  3. runs aapt over src/main/res and the libraries' res, writing the R classes of the app and of
     every library package into target/generated-sources/r and the resource APK into target/;
  4. writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
aar_files = os.path.join(target, "aar-files")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
lib_classes = os.path.join(target, "lib-classes")
aar_res = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(root, "src", "main", "res")
apk = os.path.join(target, "app.ap_")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    for f in sorted(os.listdir(aar_files)) if os.path.isdir(aar_files) else []:
        if f.endswith(".aar"):
            out = os.path.join(aars, f[:-4])
            if not os.path.isdir(out):
                with zipfile.ZipFile(os.path.join(aar_files, f)) as z:
                    z.extractall(out)


def unzip_classes(aar_dir):
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") or name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                        z.extract(name, lib_classes)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")')
# framework attributes newer than the API 29 framework-res.apk: declared as local attributes;
# their R.styleable indexes keep the android_ names (see alias_newer_attrs)
NEWER_ANDROID_ATTRS = ("lStar",)
FRACTION_DIMEN = re.compile(r'(<dimen name="[^"]+">)\d+%(</dimen>)')


def normalise(src, dst):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        level = re.search(r"-v(\d+)$", rel)
        if level and int(level.group(1)) > 29:
            continue  # the framework-res.apk that aapt links against is API 29
        out_dir = os.path.join(dst, rel)
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(out_dir, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            folder = os.path.basename(dirpath)
            if folder.startswith("values"):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR_FORMAT.sub(r"<attr \1", text)
                text = FRACTION_DIMEN.sub(r"\g<1>0dp\2", text)
                for a in NEWER_ANDROID_ATTRS:
                    text = text.replace('<attr name="android:%s"/>' % a, '<attr name="android_%s_compat" format="float"/>' % a)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def package_of(aar_dir):
    m = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.isfile(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def alias_newer_attrs():
    for dirpath, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                p = os.path.join(dirpath, f)
                text = open(p, encoding="utf-8").read()
                new = re.sub(r"public static final int (\w+_android_\w+)_compat\s*=\s*(\w+);",
                             r"public static final int \1_compat = \2;\n        public static final int \1 = \2;", text)
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)


def main():
    os.makedirs(lib_classes, exist_ok=True)
    unpack_aars()
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        d = os.path.join(aars, name)
        unzip_classes(d)
        res = os.path.join(d, "res")
        pkg = package_of(d)
        if os.path.isdir(res) and any(os.scandir(res)) and pkg:
            out = os.path.join(aar_res, name)
            if os.path.isdir(out):
                shutil.rmtree(out)
            normalise(res, out)
            res_dirs.append(out)
            if pkg not in packages:
                packages.append(pkg)
    shutil.copytree(lib_classes, classes, dirs_exist_ok=True)
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", framework, "--auto-add-overlay", "-F", apk]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)
    alias_newer_attrs()
    props_dir = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(props_dir, exist_ok=True)
    with open(os.path.join(props_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=com.jalmerio.qrcodepasswordshow\n")


if __name__ == "__main__":
    main()
