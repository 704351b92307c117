#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Mirrors src/main/java into <build>/src as symlinks, leaving out the files named in pom.xml's
   <build.excluded>.
2. Unpacks each AAR that maven-dependency-plugin copied to <build>/aars: its classes.jar (and
   libs/*.jar) go into <build>/classes and into <build>/aar-classes.jar (kapt's class path).
3. Compiles the app's resources with the AARs' resources through Debian's aapt (v1) into
   <build>/resources.ap_, rewriting the few AAR values that aapt v1 rejects.
4. Writes an R class per package the code imports and per AAR package from aapt's R.txt.
5. Writes Robolectric's test_config.properties pointing at the resource apk and the manifest.

Usage: android_build.py <project.basedir> <project.build.directory> <excluded paths...>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
BUILD = os.path.abspath(sys.argv[2])
EXCLUDED = set(p.strip() for arg in sys.argv[3:] for p in arg.split() if p.strip())
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
APP_PACKAGES = [
    'app.lockapps.fingerprint.locker.applock',
    'com.calvetec.applocker',
    'com.calvetec.iap_sdk',
    'com.calvetec.newsfeedsdk',
    'com.calvetec.alldownloader',
    'com.calvetec.utils.fileexplorerutil',
]
FRACTIONS = set()
ANDROID_ALL = glob.glob(os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))


def mirror_sources():
    src = os.path.join(BASE, 'src/main/java')
    out = os.path.join(BUILD, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if rel in EXCLUDED or 'src/main/java/' + rel in EXCLUDED:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] for each AAR."""
    libs = []
    classes_dir = os.path.join(BUILD, 'aar-classes')
    shutil.rmtree(classes_dir, ignore_errors=True)
    os.makedirs(classes_dir)
    for aar in sorted(glob.glob(os.path.join(BUILD, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(BUILD, 'aar', name)
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.class') or (not member.endswith('/') and not member.startswith('META-INF/')):
                            z.extract(member, classes_dir)
                        elif member.startswith('META-INF/') and member.endswith('.kotlin_module'):
                            z.extract(member, classes_dir)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        rtxt = os.path.join(out, 'R.txt')
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None,
                     rtxt if os.path.exists(rtxt) else None, name))
    # Into target/classes for kotlinc, javac and surefire; as one jar for kapt.
    shutil.copytree(classes_dir, os.path.join(BUILD, 'classes'), dirs_exist_ok=True)
    jar = os.path.join(BUILD, 'aar-classes.jar')
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_STORED) as z:
        for root, _, files in os.walk(classes_dir):
            for f in files:
                p = os.path.join(root, f)
                z.write(p, os.path.relpath(p, classes_dir))
    return libs


def android_attr_ids():
    """The android.R.attr ids of android-all (API 35), read with javap."""
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL[0], 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r'public static final int (\w+) = (-?\d+);', out)}


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_RES],
                         capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def inline_macros(text, macros):
    while '@macro/' in text:
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    return text


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = inline_macros(text, macros)
    for name in re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text):
        FRACTIONS.add(name)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    for name in FRACTIONS:
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')

    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr name="(android:\w+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', body)
        body = re.sub(r'<attr format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', body)
        seen, lines = set(), []
        for line in body.split('\n'):
            a = re.search(r'<attr name="([\w:]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def copy_library_res(libs):
    dirs = []
    root = os.path.join(BUILD, 'aar-res')
    shutil.rmtree(root, ignore_errors=True)
    for package, res, _, name in libs:
        if not res:
            continue
        out = os.path.join(root, name)
        # API 31+ qualified folders name framework resources that API 29's framework-res lacks.
        shutil.copytree(res, out, ignore=lambda d, names: [
            n for n in names if re.search(r'-v(\d+)$', n) and int(re.search(r'-v(\d+)$', n).group(1)) >= 31])
        macros = {}
        for path in glob.glob(os.path.join(out, 'values*', '*.xml')):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                     open(path, encoding='utf-8').read()))
        for path in glob.glob(os.path.join(out, '*', '*.xml')):
            text = open(path, encoding='utf-8').read()
            if os.path.basename(os.path.dirname(path)).startswith('values'):
                fixed = fix_values(text, macros)
            else:
                fixed = inline_macros(text, macros)
            if os.path.basename(os.path.dirname(path)).startswith('layout'):
                fixed = re.sub(r'"@id/', '"@+id/', fixed)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
        dirs.append(out)
    return dirs


def newer_android_attrs(res_dirs):
    """Builds a small package (id 0x01) holding the android: attrs that API 29's framework-res
    lacks, at their android-all ids, for aapt's second -I."""
    used = set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            used.update(re.findall(r'android:(\w+)', open(path, encoding='utf-8', errors='ignore').read()))
    have = framework_attrs()
    ids = android_attr_ids()
    missing = sorted(a for a in used if a not in have and a in ids)
    work = os.path.join(BUILD, 'android-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    open(os.path.join(work, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    fmt = 'reference|string|integer|boolean|color|float|dimension|fraction'
    with open(os.path.join(work, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n')
        for a in missing:
            f.write(f'  <attr name="{a}" format="{fmt}"/>\n')
            f.write(f'  <public type="attr" name="{a}" id="0x{ids[a] & 0xffffffff:08x}"/>\n')
        f.write('</resources>\n')
    apk = os.path.join(BUILD, 'android-extra.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'res'), '-F', apk], check=True)
    return apk


def run_aapt(lib_res_dirs, extra_apk):
    apk = os.path.join(BUILD, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', extra_apk, '-I', FRAMEWORK_RES,
           '-F', apk, '-m', '-J', os.path.join(BUILD, 'aapt-gen'), '--output-text-symbols', BUILD, '-S', APP_RES]
    for d in lib_res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    os.makedirs(os.path.join(BUILD, 'aapt-gen'), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return apk


def parse_rtxt(path):
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def write_r(package, symbols, out_root):
    by_type = {}
    for kind, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((kind, name, value))
    lines = [f'package {package};\n\npublic final class R {{']
    for rtype in sorted(by_type):
        lines.append(f'  public static final class {rtype} {{')
        for kind, name, value in by_type[rtype]:
            if kind == 'int[]':
                lines.append(f'    public static final int[] {name} = {value};')
            else:
                lines.append(f'    public static final int {name} = {value};')
        lines.append('  }')
    lines.append('}\n')
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines))


def write_r_classes(libs):
    out_root = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(out_root, ignore_errors=True)
    app = parse_rtxt(os.path.join(BUILD, 'R.txt'))
    index = {(t, n): (k, t, n, v) for k, t, n, v in app}
    for package in APP_PACKAGES:
        write_r(package, app, out_root)
    done = set(APP_PACKAGES)
    for package, _, rtxt, _ in libs:
        if not rtxt or package in done:
            continue
        done.add(package)
        own = [index[(t, n)] for _, t, n, _ in parse_rtxt(rtxt) if (t, n) in index]
        write_r(package, own, out_root)


def write_test_config(apk):
    d = os.path.join(BUILD, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    lines = [f'android_resource_apk={apk}', f'android_merged_manifest={MANIFEST}',
             f'android_custom_package={APP_PACKAGES[0]}']
    if os.path.isdir(ASSETS):
        lines.append(f'android_merged_assets={ASSETS}')
    open(os.path.join(d, 'test_config.properties'), 'w').write('\n'.join(lines) + '\n')


def main():
    mirror_sources()
    libs = unpack_aars()
    lib_res = copy_library_res(libs)
    extra = newer_android_attrs(lib_res + [APP_RES])
    apk = run_aapt(lib_res, extra)
    write_r_classes(libs)
    write_test_config(apk)


if __name__ == '__main__':
    main()
