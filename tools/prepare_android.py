#!/usr/bin/env python3
"""Build step (run by exec-maven-plugin in generate-sources): Maven puts no AAR on a class path, so this
unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), makes R for the
app and every library with Debian's aapt, and writes Robolectric's test_config.properties.
Args: <basedir> <main aar list file> <test aar list file>"""
import os, re, shutil, subprocess, sys, zipfile

base, main_list, test_list = sys.argv[1:4]
target = os.path.join(base, 'target')
m2 = os.path.expanduser('~/.m2/repository')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# attributes newer than the framework aapt knows (API 29): name -> id
NEW_ATTRS = {'lStar': 0x01010647}


def read_list(p):
    s = open(p).read().strip() if os.path.exists(p) else ''
    return [x for x in s.split(os.pathsep) if x.endswith('.aar')]


def key(path):
    rel = os.path.relpath(path, m2) if path.startswith(m2) else path
    parts = rel.split(os.sep)
    return '.'.join(parts[:-3]) + '.' + parts[-1][:-4] if len(parts) > 3 else parts[-1][:-4]


def unpack_classes(aar, z, dest, services):
    for n in z.namelist():
        if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
            with z.open(n) as f, zipfile.ZipFile(f) as j:
                for e in j.infolist():
                    if e.is_dir() or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', e.filename):
                        continue
                    if e.filename.startswith('META-INF/services/'):
                        services.setdefault(e.filename, []).append(j.read(e).decode())
                        continue
                    out = os.path.join(dest, e.filename)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as o:
                        o.write(j.read(e))


lstar_styleables = set()


def copy_res(z, dest):
    """Copies res/ with the fixes aapt 1 needs; returns True if there was any."""
    names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    for n in names:
        data = z.read(n)
        if n.endswith('.xml'):
            s = data.decode('utf-8')
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            for a in NEW_ATTRS:
                for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"[^>]*>(.*?)</declare-styleable>', s, re.S):
                    if f'name="android:{a}"' in m.group(2):
                        lstar_styleables.add((m.group(1), a))
                s = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, '', s)
                s = re.sub(r'\s+android:%s="[^"]*"' % a, '', s)
            data = s.encode('utf-8')
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as o:
            o.write(data)
    return bool(names)


def fix_styleables(text):
    """Puts the attributes dropped before aapt back into the styleable arrays and index fields."""
    for name, attr in lstar_styleables:
        m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % re.escape(name), text)
        if not m or f'{name}_android_{attr}' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = NEW_ATTRS[attr]
        pos = sum(1 for i in ids if i < new)
        ids.insert(pos, new)
        text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + m.group(3) + text[m.end():]

        def shift(f):
            v = int(f.group(2))
            return f'{f.group(1)}{v + 1 if v >= pos else v};'
        text = re.sub(r'(public static (?:final )?int %s_[A-Za-z0-9_]+\s*=\s*)(\d+);' % re.escape(name), shift, text)
        text = text.replace(m.group(1), f'public static final int {name}_android_{attr} = {pos};\n    ' + m.group(1), 1)
    return text


def main():
    main_aars = read_list(main_list)
    test_aars = [a for a in read_list(test_list) if a not in main_aars]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    res_root = os.path.join(target, 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    # the source copy (maven-resources-plugin, after this step) starts clean so that excluded files stay out
    for d in (res_root, gen, os.path.join(target, 'src-build')):
        shutil.rmtree(d, ignore_errors=True)
    packages, res_dirs = [], []
    for aars, dest in ((main_aars, classes), (test_aars, test_classes)):
        services = {}
        for aar in aars:
            with zipfile.ZipFile(aar) as z:
                unpack_classes(aar, z, dest, services)
                man = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in z.namelist() else ''
                pm = re.search(r'package="([^"]+)"', man)
                rd = os.path.join(res_root, key(aar))
                if copy_res(z, rd):
                    res_dirs.append(os.path.join(rd, 'res'))
                if pm and pm.group(1) not in packages and 'R.txt' in z.namelist() and z.read('R.txt').strip():
                    packages.append(pm.group(1))
        for n, parts in services.items():
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'w') as o:
                o.write('\n'.join(p.strip() for p in parts) + '\n')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(target, 'resources.ap_'), '--min-sdk-version', '24', '--target-sdk-version', '34',
           '--custom-package', 'com.raldarel.zouyibazi', '--extra-packages', ':'.join(packages),
           '-S', os.path.join(base, 'src/main/res'), '-A', os.path.join(base, 'src/main/assets')]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    for dirpath, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(dirpath, f)
            t = open(p).read()
            t2 = fix_styleables(t)
            if t2 != t:
                open(p, 'w').write(t2)
    os.makedirs(test_classes, exist_ok=True)
    os.makedirs(os.path.join(test_classes, 'com/android/tools'), exist_ok=True)
    with open(os.path.join(test_classes, 'com/android/tools/test_config.properties'), 'w') as o:
        o.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        o.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        o.write('android_custom_package=com.raldarel.zouyibazi\n')


main()
