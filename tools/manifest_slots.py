#!/usr/bin/env python3
"""Prints the manifest entries of the plug-in container slots (BundleContainers, ServiceContainers)
from 001's compiled classes: activity/service/receiver by base class, android:process per ProcessN.
Run after compiling 001: python3 tools/manifest_slots.py 001_huawei/target/classes"""
import os, re, subprocess, sys

classes = sys.argv[1]
names = []
for pkg in ('com/huawei/hae/mcloud/rt/service/BundleContainers', 'com/huawei/shop/container/service/ServiceContainers'):
    folder, prefix = os.path.split(pkg)
    for f in sorted(os.listdir(os.path.join(classes, folder))):
        if f.startswith(prefix + '$') and f.endswith('.class'):
            names.append((folder + '/' + f[:-6]).replace('/', '.'))
out = subprocess.run(['javap', '-cp', classes] + names, capture_output=True, text=True, check=True).stdout
kinds = {'PluginContainerActivity': 'activity', 'PluginContainerService': 'service',
         'PluginContainerProcess': 'service', 'PluginContainerBroadcastReceiver': 'receiver'}
for name, base in re.findall(r'class (\S+) extends \S+\.(\w+)', out):
    if base in kinds:
        m = re.search(r'\$Process(\d+)\$', name)
        proc = ' android:process=":plugin%s"' % m.group(1) if m else ''
        print('        <%s android:name="%s"%s />' % (kinds[base], name, proc))
