#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): no Android Gradle plugin here, so this does its work by hand.

Puts each AAR's classes on the classpath, compiles the app's and the libraries' resources with
Debian's aapt v1 into R classes and target/resources.ap_, and writes the test_config.properties
that Robolectric reads to find them (see shared/BUILD.md for why each rewrite is needed).
"""
import glob, os, re, shutil, subprocess, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(TARGET, "generated-sources", "r")
APP_PACKAGE = "com.norlelor.iptv"


def rewrite(res):
    """aapt v1 rejects some newer resource forms: rewrite them in place."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'\sandroid:lStar="[^"]*"', "", new)
        new = re.sub(r'"@id/', '"@+id/', new)
        new = new.replace("@navigation/", "@xml/")
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    """Each AAR's classes into target/classes; returns its res folders and packages."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            rewrite(res)
            res_dirs.append(res)
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages:
                packages.append(package)
    return res_dirs, packages


def stage_app_res():
    """aapt v1 does not know res/navigation: the graphs go to res/xml."""
    staged = os.path.join(TARGET, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(os.path.join("src", "main", "res"), staged)
    navigation = os.path.join(staged, "navigation")
    if os.path.isdir(navigation):
        os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
        for name in os.listdir(navigation):
            shutil.move(os.path.join(navigation, name), os.path.join(staged, "xml", name))
        os.rmdir(navigation)
    rewrite(staged)
    return staged


def add_navigation_class():
    """R.navigation.x keeps the same id as R.xml.x, which NavInflater inflates."""
    path = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    text = open(path, encoding="utf-8").read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    if xml:
        text = text.rstrip()[:-1] + "    public static final class navigation {" + xml.group(1) + "\n    }\n}\n"
        open(path, "w", encoding="utf-8").write(text)


def main():
    res_dirs, packages = unpack_aars()
    staged = stage_app_res()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-I", FRAMEWORK, "-S", staged]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(packages), "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    add_navigation_class()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
