#!/usr/bin/env python3
"""Resource step of the build (run by exec-maven-plugin in generate-sources).

0. Unpacks each AAR that Maven copied to target/aar-files into target/aar/NAME (res/, R.txt,
   manifest) and puts its classes.jar (and libs/*.jar) into target/classes, since Maven puts no
   AAR on a class path.
1. Installs Debian's aapt and android-framework-res when they are missing.
2. Compiles src/main/res, with the res/ folders of the unpacked AARs as overlays, against
   Android 10's framework-res.apk into target/app-resources.ap_ (the package Robolectric loads).
   The first commit's id tables (nl/talririx/R$drawable, nl/talririx/fmcore/R$drawable, R$raw,
   R$string) keep their values: a first pass finds which of their names the resources hold, and
   target/generated-res/values/public.xml pins those ids for the second.
3. Writes R.java for the app package (com.vtrafic.app) and the same ids for nl.talririx,
   nl.talririx.fmcore and nl.talririx.earlywarning, which the code also imports.
4. Writes each AAR's own R.java (its R.txt symbols with the app's values), as the Android build does.
5. Writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the
   compiled resources.
Usage: resources.py BASEDIR TARGET_DIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# library resources that need what their AAR's own build had and this one hasn't (an attr of an
# older map SDK); nothing in the app inflates them
SKIP_RES = {'res/layout/navigation_view_layout.xml'}
ID_TABLES = [('nl/talririx/R$drawable.java', 'drawable'), ('nl/talririx/fmcore/R$drawable.java', 'drawable'),
             ('nl/talririx/fmcore/R$raw.java', 'raw'), ('nl/talririx/fmcore/R$string.java', 'string')]
SAME_IDS = ['nl.talririx', 'nl.talririx.fmcore', 'nl.talririx.earlywarning']


def unpack_aars(target):
    files = os.path.join(target, 'aar-files')
    classes = os.path.join(target, 'classes')
    aar_dir = os.path.join(target, 'aar')
    for name in sorted(os.listdir(files)):
        lib = os.path.join(aar_dir, name[:-len('.aar')])
        # the marker lives with the classes: a build that empties target/classes unpacks again
        marker = os.path.join(classes, 'META-INF', 'aar-' + name + '.unpacked')
        if os.path.exists(marker):
            continue
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            for entry in aar.namelist():
                if entry in SKIP_RES:
                    continue
                if entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                    path = aar.extract(entry, lib)
                    if entry.startswith('res/values') and entry.endswith('.xml'):
                        # aapt 1 takes no format on an attr of the android: namespace
                        text = open(path, encoding='utf-8').read()
                        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                        open(path, 'w', encoding='utf-8').write(text)
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar_path = aar.extract(entry, lib)
                    with zipfile.ZipFile(jar_path) as jar:
                        jar.extractall(classes, [e for e in jar.namelist() if e.endswith(('.class', '.kotlin_module'))])
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, 'w').close()
    return aar_dir


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
    subprocess.run(['apt-get', 'update', '-qq'], check=True, env=env)
    subprocess.run(['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'], check=True, env=env)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(gen_dir, package, symbols):
    by_type = {}
    for (rtype, name), (jtype, value) in symbols.items():
        by_type.setdefault(rtype, []).append((name, jtype, value))
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        out.append('    public static final class %s {' % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            if jtype == 'int[]':
                out.append('        public static final int[] %s = %s;' % (name, value))
            else:
                out.append('        public static final int %s = %s;' % (name, value))
        out.append('    }')
    out.append('}')
    folder = os.path.join(gen_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')


def write_public_ids(java_dir, symbols, res_dir):
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for table, rtype in ID_TABLES:
        text = open(os.path.join(java_dir, table), encoding='utf-8').read()
        for name, value in re.findall(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
            if (rtype, name) in symbols:
                out.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, int(value, 0)))
    os.makedirs(os.path.join(res_dir, 'values'), exist_ok=True)
    with open(os.path.join(res_dir, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(sorted(set(out[2:]))).join([out[0] + '\n' + out[1] + '\n', '\n</resources>\n']))


def aapt(cmd):
    run = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    sys.stderr.write(''.join(l for l in run.stdout.splitlines(True) if 'nothing matches overlay' not in l))
    if run.returncode:
        sys.exit(run.returncode)


def main():
    basedir, target = [os.path.abspath(a) for a in sys.argv[1:3]]
    aar_dir = unpack_aars(target)
    ensure_aapt()
    main_dir = os.path.join(basedir, 'src', 'main')
    manifest = os.path.join(main_dir, 'AndroidManifest.xml')
    gen_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    os.makedirs(os.path.join(target, 'aapt-r'), exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        lib = os.path.join(aar_dir, name)
        lib_manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(lib_manifest):
            libs.append((lib, manifest_package(lib_manifest)))
    public_res = os.path.join(target, 'generated-res')
    shutil.rmtree(public_res, ignore_errors=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-F', os.path.join(target, 'app-resources.ap_'),
           '-J', os.path.join(target, 'aapt-r'), '--output-text-symbols', target,
           '-S', os.path.join(main_dir, 'res')]
    for lib, _ in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    assets = os.path.join(main_dir, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    aapt(cmd)
    write_public_ids(os.path.join(main_dir, 'java'), read_symbols(os.path.join(target, 'R.txt')), public_res)
    aapt(cmd[:cmd.index('-S')] + ['-S', public_res] + cmd[cmd.index('-S'):])
    app = read_symbols(os.path.join(target, 'R.txt'))
    app_package = manifest_package(manifest)
    for package in [app_package] + SAME_IDS:
        write_r(gen_dir, package, app)
    done = set([app_package] + SAME_IDS)
    for lib, package in libs:
        r_txt = os.path.join(lib, 'R.txt')
        if package in done or not os.path.exists(r_txt):
            continue
        done.add(package)
        write_r(gen_dir, package, {k: app[k] for k in read_symbols(r_txt) if k in app})
    config_dir = os.path.join(target, 'generated-test-resources', 'robolectric', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'app-resources.ap_'))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()
