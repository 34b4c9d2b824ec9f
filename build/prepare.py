#!/usr/bin/env python3
"""Prepares the Maven build (run by the pom in generate-sources):
1. copies src/main/java, less out-of-build.txt (or the list given third) and the first commit's R.java files, into target/build-src,
   and stubs/ less stubs/server (the local server, compiled with the tests) into target/stubs-src;
2. unpacks the AARs that Maven copied to target/aar-files: classes.jar and libs/*.jar into target/classes
   (so they are on every class path), res/ and the manifest into target/aar/NAME;
3. runs Debian's aapt over src/main/res and the AARs' res: the apk Robolectric loads, and R for every package."""
import os, re, shutil, subprocess, sys, zipfile

root, target = sys.argv[1], sys.argv[2]
oob = sys.argv[3] if len(sys.argv) > 3 else os.path.join(root, 'out-of-build.txt')
draft = sys.argv[4] if len(sys.argv) > 4 and sys.argv[4] else None  # a folder laid like the repo whose files win
src = os.path.join(root, 'src/main/java')
build_src = os.path.join(target, 'build-src')

def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', dump))


def aapt1_res(res, known):
    """aapt (v1) reads neither <id name=.../>, <macro>, a forward @id reference, a fraction dimen, a format on an android: attr
    nor an attr named twice in one styleable, nor resources past Android 10: rewrite the AAR's res in the form it reads. A styleable's android: attr that
    Android 10 lacks becomes a placeholder attr (aapt1_android_X), renamed back in R; returns their names."""
    later = set()
    for d in os.listdir(res):  # framework-res.apk is Android 10's: what is meant for a later one goes
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = dict(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', '\n'.join(texts.values()), flags=re.S))
    ids, refs = set(), set()
    for f, text in texts.items():
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
            for a in set(re.findall(r'<attr name="android:(\w+)"\s*/>', text)) - known:
                later.add(a)
                text = text.replace('<attr name="android:%s"' % a, '<attr name="aapt1_android_%s"' % a)
            ids.update(re.findall(r'<item type="id" name="([^"]+)"', text))
        refs.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
        texts[f] = text
        open(f, 'w', encoding='utf-8').write(text)
    missing = sorted(refs - ids)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w', encoding='utf-8') as out:
            out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n')
    return later


def dedupe_attrs(m):
    seen, lines = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        lines.append(line)
    return '\n'.join(lines)


# 1. sources
out = set()
if os.path.exists(oob):
    for line in open(oob, encoding='utf-8'):
        path = line.split('\t')[0].strip()
        if path:
            out.add(path)
wanted = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), root)
        if f.endswith(('.kt', '.java')) and f != 'R.java' and rel not in out:
            wanted.add(os.path.relpath(os.path.join(d, f), src))
stubs, stubs_src = os.path.join(root, 'stubs'), os.path.join(target, 'stubs-src')
stub_files = set()  # stubs/ less stubs/server, the local server that only tests and the start runner compile
for d, _, files in os.walk(stubs):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), stubs)
        if f.endswith(('.kt', '.java')) and not rel.startswith('server' + os.sep):
            stub_files.add(rel)
drafts, stub_drafts = {}, {}
if draft:
    for d, _, files in os.walk(draft):
        for f in files:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, f), draft)
                if rel.startswith('stubs/') and not rel.startswith('stubs/server/'):
                    stub_drafts[os.path.relpath(rel, 'stubs')] = os.path.join(d, f)
                    continue
                rel = os.path.relpath(rel, 'src/main/java') if rel.startswith('src/main/java/') else os.path.join('_drafts', rel)
                drafts[rel] = os.path.join(d, f)
    wanted |= set(drafts)
    stub_files |= set(stub_drafts)


def sync(into, wanted, source, drafts):
    for d, _, files in os.walk(into):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), into)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        a, b = drafts.get(rel) or os.path.join(source, rel), os.path.join(into, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


sync(build_src, wanted, src, drafts)
sync(stubs_src, stub_files, stubs, stub_drafts)

# 2. AARs
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
known = None
later = set()
library_classes = set()
classes = os.path.join(target, 'classes')
packages, res_dirs = [], []
aar_files = os.path.join(target, 'aar-files')
for name in sorted(os.listdir(aar_files)):
    aar = os.path.join(aar_files, name)
    dest = os.path.join(target, 'aar', name[:-4])
    stamp = os.path.join(dest, '.unpacked')
    listing = os.path.join(dest, 'classes.txt')
    if not os.path.exists(listing) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        listed = []
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e.startswith('res/') or e == 'AndroidManifest.xml':
                    z.extract(e, dest)
                elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    with z.open(e) as jar, zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if not c.endswith('/') and not c.startswith('META-INF/') or c.endswith('.kotlin_module'):
                                j.extract(c, classes)
                                listed.append(c)
        with open(listing, 'w') as out:
            out.write('\n'.join(listed))
        with open(stamp, 'w') as st:
            if os.path.isdir(os.path.join(dest, 'res')):
                known = known or framework_attrs()
                st.write('\n'.join(aapt1_res(os.path.join(dest, 'res'), known)))
    later.update(open(stamp).read().split())
    library_classes.update(open(listing).read().split())
    manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(dest, 'res')):
        res_dirs.append(os.path.join(dest, 'res'))

# The project's own classes are compiled anew each time: what an earlier build left (of a file now
# out of the build) must not stand in for it.
for d, _, files in os.walk(classes):
    for f in files:
        if os.path.relpath(os.path.join(d, f), classes) not in library_classes:
            os.remove(os.path.join(d, f))

# 3. resources
r_dir = os.path.join(target, 'generated-sources/r')
os.makedirs(r_dir, exist_ok=True)
own = ['com.drarotia.launcher.base', 'com.drarotia.launcher.membership', 'com.drarotia.launcher.theme.component',
       'com.drarotia.launcher.theme.themes', 'com.drarotia.launcher.themes.playlet', 'com.drarotia.launcher.visualize',
       'com.calvatix.launcher.downloader', 'com.drarotia.plugin_support']
fix = os.path.join(target, 'aar', 'aapt1-attrs', 'res', 'values')
os.makedirs(fix, exist_ok=True)
with open(os.path.join(fix, 'attrs.xml'), 'w') as out:
    out.write('<resources>\n' + ''.join('<attr name="aapt1_android_%s" format="reference|string|color|dimension|float|integer|boolean|fraction"/>\n' % a
                                        for a in sorted(later)) + '</resources>\n')
res_dirs.append(os.path.dirname(fix))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
       '-I', FRAMEWORK,
       '-S', os.path.join(root, 'src/main/res')]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['--extra-packages', ':'.join(sorted(set(own + packages))), '-J', r_dir, '-F', os.path.join(target, 'app.ap_')]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    cmd += ['-A', os.path.join(root, 'src/main/assets')]
if subprocess.call(cmd):
    sys.exit(1)
for d, _, files in os.walk(r_dir):
    for f in files:
        text = open(os.path.join(d, f), encoding='utf-8').read()
        if '_aapt1_android_' in text:
            open(os.path.join(d, f), 'w', encoding='utf-8').write(text.replace('_aapt1_android_', '_android_'))
