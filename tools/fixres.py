"""Make COPIES of res/ directories acceptable to aapt1 (Debian's aapt 10.0.0).

usage: fixres.py [--fw-attrs FILE] RES_DIR...

values*/ files:
  - <id name="x"/>                               -> <item type="id" name="x"/>
  - a repeated <attr> inside one declare-styleable -> dropped
  - <attr name="android:foo" format="..."/> inside a declare-styleable -> format removed
other XML files (layout, xml, navigation, menu, drawable, ...):
  - attribute value "@id/x" -> "@+id/x": aapt1 rejects a reference to an id that is only
    declared (@+id) further down the same file or in a file it compiles later; aapt2 accepts it.
with --fw-attrs FILE (a list of the android:attr names of framework-res.apk, API 29), meant for the
app's own resources: android:foo attributes, <item name="android:foo"> style items and
<attr name="android:foo"/> styleable entries that API 29 does not know are dropped (aapt1 would stop
at "No resource identifier found for attribute"), and each drop is reported.
"""
import os, re, sys
import xml.etree.ElementTree as ET

FORWARD_ID = re.compile(rb'(=\s*["\'])@id/')
ANDROID_ATTR = re.compile(rb'\s+android:(\w+)\s*=\s*("[^"]*"|\'[^\']*\')')

args = sys.argv[1:]
fw_attrs = None
if args and args[0] == '--fw-attrs':
    fw_attrs = set(open(args[1]).read().split())
    args = args[2:]
dropped = {}


def unknown(name):
    return (fw_attrs is not None and name and name.startswith('android:')
            and name[len('android:'):] not in fw_attrs)


def fix_values(p):
    tree = ET.parse(p)
    res = tree.getroot()
    changed = False
    for e in list(res):
        if e.tag == 'id':
            e.tag = 'item'
            e.set('type', 'id')
            changed = True
        if e.tag == 'style':
            for it in list(e):
                if unknown(it.get('name')):
                    e.remove(it)
                    dropped.setdefault(p, []).append(it.get('name'))
                    changed = True
        if e.tag == 'declare-styleable':
            seen = set()
            for a in list(e):
                n = a.get('name')
                if n in seen or unknown(n):
                    if n not in seen:
                        dropped.setdefault(p, []).append(n)
                    e.remove(a)
                    changed = True
                    continue
                seen.add(n)
                if n and n.startswith('android:') and a.get('format'):
                    del a.attrib['format']
                    changed = True
    if changed:
        tree.write(p, encoding='utf-8', xml_declaration=True)


def fix_other(p):
    data = open(p, 'rb').read()
    new = FORWARD_ID.sub(rb'\1@+id/', data)
    if fw_attrs is not None:
        def drop(m):
            name = m.group(1).decode()
            if name in fw_attrs:
                return m.group(0)
            dropped.setdefault(p, []).append('android:' + name)
            return b''
        new = ANDROID_ATTR.sub(drop, new)
    if new != data:
        open(p, 'wb').write(new)


for top in args:
    for root, _, files in os.walk(top):
        is_values = os.path.basename(root).split('-')[0] == 'values'
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                (fix_values if is_values else fix_other)(p)
for p, names in sorted(dropped.items()):
    print('[fixres] %s: dropped %s (not in API 29)' % (p, ', '.join(sorted(set(names)))))
