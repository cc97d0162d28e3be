#!/usr/bin/env python3
"""Stages the sources of the one mixed Kotlin/Java compile: src/main/java and stubs/ minus the
files that excluded-sources.txt lists (one path or Ant pattern a line, '#' starts a comment),
hard-linked into OUT/main so that kotlin-maven-plugin and maven-compiler-plugin read the same set.
  stage-sources.py OUT"""
import os, re, shutil, sys

ROOTS = ['src/main/java', 'stubs']


def ant(pattern):
    """An Ant pattern as a regular expression: ** any folders, * and ? within one name."""
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out, i = out + '(?:.*/)?', i + 3
        elif pattern.startswith('**', i):
            out, i = out + '.*', i + 2
        elif pattern[i] == '*':
            out, i = out + '[^/]*', i + 1
        elif pattern[i] == '?':
            out, i = out + '[^/]', i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + ('.*' if pattern.endswith('/') else '') + '$')


def main(out):
    patterns = []
    if os.path.exists('excluded-sources.txt'):
        for line in open('excluded-sources.txt', encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(ant(line))
    target = os.path.join(out, 'main')
    shutil.rmtree(target, ignore_errors=True)
    # The compile starts from no classes, so the class of a source that is now excluded cannot stand in.
    shutil.rmtree(os.path.join(os.path.dirname(os.path.abspath(out)), 'classes'), ignore_errors=True)
    staged = skipped = 0
    for root in ROOTS:
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith(('.kt', '.java')):
                    continue
                path = os.path.join(folder, name)
                if any(p.match(path) for p in patterns):
                    skipped += 1
                    continue
                dest = os.path.join(target, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                try:
                    os.link(path, dest)
                except OSError:
                    shutil.copy(path, dest)
                staged += 1
    print(f'stage-sources: {staged} files staged, {skipped} excluded')


if __name__ == '__main__':
    main(sys.argv[1])
