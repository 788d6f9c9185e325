#!/usr/bin/env python3
"""Android resource/AAR preparation for a plain Maven build (no Android SDK, no Gradle).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath wrote
target/android/aars-main.txt (compile-scope AARs) and target/android/aars-test.txt (test-scope AARs).

1. unzips classes.jar (+ libs/*.jar) of every compile AAR into target/classes and of every
   test-only AAR into target/test-classes (Maven itself never puts an AAR on a class path);
2. copies each AAR's res/ to target/android/res/<aar>/ and the app's res/ to target/android/app-res/,
   and makes them acceptable to aapt1 (fixres.py; res/navigation staged as res/xml);
3. stages the manifest (package attribute, ${applicationId}, android: attributes newer than API 29);
4. runs Debian's aapt (v1) against framework-res.apk (API 29) -> target/android/resources.ap_ + R.txt;
5. writes R.java for the app package (all symbols) and for every library package (the symbols of
   its AAR's R.txt, with the app's final values) into target/generated-sources/r;
6. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).

usage: android_prep.py BASEDIR APP_PACKAGE [OWN_PACKAGES]
OWN_PACKAGES: comma-separated packages of the project's own code that read R (each gets all symbols).
"""
import hashlib, io, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_URI = 'http://schemas.android.com/apk/res/android'
MIN_SDK, TARGET_SDK = '21', '29'

basedir, app_package = os.path.abspath(sys.argv[1]), sys.argv[2]
own_packages = [p for p in (sys.argv[3] if len(sys.argv) > 3 else '').split(',') if p]
target = os.path.join(basedir, 'target')
out = os.path.join(target, 'android')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
gen_r = os.path.join(target, 'generated-sources', 'r')
gen_test_res = os.path.join(target, 'generated-test-resources', 'android')
manifest = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(basedir, 'src', 'main', 'res')
app_assets = os.path.join(basedir, 'src', 'main', 'assets')
here = os.path.dirname(os.path.abspath(__file__))
t0 = time.time()


def log(msg):
    print('[android_prep] ' + msg, flush=True)


def read_list(name):
    p = os.path.join(out, name)
    text = open(p).read().replace(os.pathsep, '\n') if os.path.exists(p) else ''
    return [l.strip() for l in text.splitlines() if l.strip().endswith('.aar')]


main_aars = read_list('aars-main.txt')
test_aars = [a for a in read_list('aars-test.txt') if a not in main_aars]


# ---- up-to-date check -------------------------------------------------------------------------
def tree_stamp(*roots):
    h = hashlib.sha1()
    for root in roots:
        if os.path.isfile(root):
            h.update(('%s %d %d' % (root, os.path.getmtime(root), os.path.getsize(root))).encode())
        for d, _, fs in sorted(os.walk(root)):
            for f in sorted(fs):
                p = os.path.join(d, f)
                h.update(('%s %d %d' % (p, os.path.getmtime(p), os.path.getsize(p))).encode())
    return h.hexdigest()


stamp = tree_stamp(manifest, app_res, app_assets, here) + app_package + ','.join(own_packages) + '|'.join(main_aars + test_aars)
stamp_file = os.path.join(out, 'stamp')
outputs = [os.path.join(out, 'resources.ap_'), os.path.join(gen_r, *app_package.split('.'), 'R.java'),
           os.path.join(out, 'unpacked-main.txt')]
if (os.path.exists(stamp_file) and open(stamp_file).read() == stamp
        and all(os.path.exists(o) for o in outputs)):
    log('up to date')
    sys.exit(0)
os.makedirs(out, exist_ok=True)


# ---- 1. classes -------------------------------------------------------------------------------
def unpack_classes(aars, dest, record):
    """Unzip classes.jar and libs/*.jar of each AAR into dest; files listed in the record of the
    previous run are removed first (so a dependency taken out of the pom leaves no classes behind)."""
    if os.path.exists(record):
        for rel in open(record).read().splitlines():
            p = os.path.join(dest, rel)
            if rel and os.path.isfile(p):
                os.remove(p)
    written = set()
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for j in [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                    for e in cj.infolist():
                        if e.is_dir() or e.filename == 'META-INF/MANIFEST.MF':
                            continue
                        p = os.path.join(dest, e.filename)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        data = cj.read(e)
                        if e.filename.startswith('META-INF/services/') and e.filename in written:
                            data = open(p, 'rb').read().rstrip(b'\n') + b'\n' + data
                        with open(p, 'wb') as f:
                            f.write(data)
                        written.add(e.filename)
    open(record, 'w').write('\n'.join(sorted(written)) + '\n')


unpack_classes(main_aars, classes, os.path.join(out, 'unpacked-main.txt'))
unpack_classes(test_aars, test_classes, os.path.join(out, 'unpacked-test.txt'))

# ---- 2. resources -----------------------------------------------------------------------------
for d in ('res', 'app-res'):
    shutil.rmtree(os.path.join(out, d), ignore_errors=True)
lib_res, lib_rtxt = [], {}
for aar in main_aars:
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = ET.fromstring(z.read('AndroidManifest.xml')).get('package')
        if pkg and pkg != app_package and pkg not in lib_rtxt and 'R.txt' in names:
            lib_rtxt[pkg] = z.read('R.txt').decode('utf-8')
        res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if res_files:
            d = os.path.join(out, 'res', os.path.basename(aar)[:-4])
            for n in res_files:
                z.extract(n, d)
            lib_res.append(os.path.join(d, 'res'))
# aapt1 knows no res/navigation/: navigation*/X.xml is staged as xml*/X.xml, @navigation/ as @xml/,
# and R.navigation is written back in step 5.
staged_res = os.path.join(out, 'app-res')
os.makedirs(staged_res)
nav_names = set()
if os.path.isdir(app_res):
    for d in sorted(os.listdir(app_res)):
        src = os.path.join(app_res, d)
        if not os.path.isdir(src):
            continue
        is_nav = d.split('-')[0] == 'navigation'
        dst = os.path.join(staged_res, 'xml' + d[len('navigation'):] if is_nav else d)
        os.makedirs(dst, exist_ok=True)
        for f in sorted(os.listdir(src)):
            if is_nav:
                nav_names.add(os.path.splitext(f)[0])
                if os.path.exists(os.path.join(dst, f)):
                    sys.exit('[android_prep] res/%s/%s clashes with a res/xml file of that name' % (d, f))
            data = open(os.path.join(src, f), 'rb').read()
            if f.endswith('.xml'):
                data = data.replace(b'@navigation/', b'@xml/').replace(b'@+navigation/', b'@+xml/')
            open(os.path.join(dst, f), 'wb').write(data)

# the android:attr names that framework-res.apk (API 29) knows
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', dump))
fw_attrs_file = os.path.join(out, 'framework-attrs.txt')
open(fw_attrs_file, 'w').write('\n'.join(sorted(fw_attrs)) + '\n')
fixres = [sys.executable, os.path.join(here, 'fixres.py')]
if lib_res:
    subprocess.check_call(fixres + lib_res)
subprocess.check_call(fixres + ['--fw-attrs', fw_attrs_file, staged_res])

# ---- 3. manifest ------------------------------------------------------------------------------
ET.register_namespace('android', ANDROID_URI)
ET.register_namespace('tools', 'http://schemas.android.com/tools')
mroot = ET.fromstring(open(manifest).read().replace('${applicationId}', app_package))
if not mroot.get('package'):
    mroot.set('package', app_package)          # AGP 7+ takes it from `namespace` instead
dropped = []
for el in mroot.iter():
    for k in list(el.attrib):
        if k.startswith('{%s}' % ANDROID_URI) and k.split('}')[1] not in fw_attrs:
            dropped.append(k.split('}')[1])
            del el.attrib[k]
if dropped:
    log('manifest: dropped android:%s (newer than API 29)' % ', android:'.join(sorted(set(dropped))))
staged_manifest = os.path.join(out, 'AndroidManifest.xml')
ET.ElementTree(mroot).write(staged_manifest, encoding='utf-8', xml_declaration=True)

# ---- 4. aapt1 ---------------------------------------------------------------------------------
# -S order = precedence: app first, then libraries with dependents before their dependencies (the
# pom lists dependencies before dependents, so reverse it). aapt's own R.java goes to a scratch
# folder: asking aapt1 for every library package (--extra-packages) writes each R.java with ALL
# symbols (55 x 2 MB here, 15 s, and slow to compile), so step 5 writes them from R.txt, as AGP does.
aapt_r = os.path.join(out, 'aapt-r')
shutil.rmtree(aapt_r, ignore_errors=True)
os.makedirs(aapt_r)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
       '-M', staged_manifest, '-I', FRAMEWORK, '-F', os.path.join(out, 'resources.ap_'),
       '-J', aapt_r, '--output-text-symbols', out, '-S', staged_res]
for d in reversed(lib_res):
    cmd += ['-S', d]
if os.path.isdir(app_assets):
    cmd += ['-A', app_assets]
open(os.path.join(out, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout)
    sys.exit('[android_prep] aapt failed (command in target/android/aapt-command.txt)')


# ---- 5. R classes -----------------------------------------------------------------------------
def parse_rtxt(text):
    syms = {}
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


app_syms = parse_rtxt(open(os.path.join(out, 'R.txt')).read())
for (rtype, name), v in list(app_syms.items()):
    if rtype == 'xml' and name in nav_names:
        app_syms[('navigation', name)] = v


def write_r(pkg, keys):
    by_type = {}
    for k in keys:
        by_type.setdefault(k[0], []).append(k[1])
    lines = ['package %s;' % pkg, '', '/** Generated by tools/android_prep.py from aapt R.txt. */',
             'public final class R {', '    private R() {}']
    for rtype in sorted(by_type):
        lines += ['    public static final class %s {' % rtype, '        private %s() {}' % rtype]
        for name in sorted(by_type[rtype]):
            jtype, value = app_syms[(rtype, name)]
            if jtype == 'int[]':
                value = '{' + value.strip().strip('{}').strip() + '}'
            lines.append('        public static final %s %s = %s;' % (jtype, name, value))
        lines.append('    }')
    lines.append('}')
    d = os.path.join(gen_r, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


shutil.rmtree(gen_r, ignore_errors=True)
write_r(app_package, app_syms.keys())
for pkg in own_packages:
    write_r(pkg, app_syms.keys())
missing = 0
for pkg, rtxt in lib_rtxt.items():
    wanted = parse_rtxt(rtxt)
    keys = [k for k in wanted if k in app_syms]
    missing += len(wanted) - len(keys)
    write_r(pkg, keys)

# ---- 6. Robolectric's build-system API (org.robolectric.internal.DefaultManifestFactory) -------
cfg_dir = os.path.join(gen_test_res, 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % staged_manifest)
    f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
    f.write('android_custom_package=%s\n' % app_package)
open(stamp_file, 'w').write(stamp)
log('%d AARs (%d with res), R for %d packages (%d stale library symbols left out), %.1fs'
    % (len(main_aars) + len(test_aars), len(lib_res), len(lib_rtxt) + 1, missing, time.time() - t0))
