#!/usr/bin/env python3
"""Writes the plain placeholder images under src/main/res/drawable-nodpi: one solid shape each
(a square, a circle, or a clock hand as a bar from the centre up), in the colour given."""
import struct, sys, zlib

def png(path, size, color, shape):
    r, g, b = (int(color[i:i + 2], 16) for i in (1, 3, 5))
    rows = []
    c = (size - 1) / 2
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            if shape == "square":
                inside = True
            elif shape == "circle":
                inside = (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
            else:  # "bar:<length 0-1>:<width px>"
                _, length, width = shape.split(":")
                inside = abs(x - c) <= int(width) / 2 and c - float(length) * size / 2 <= y <= c
            row += bytes([r, g, b, 255]) if inside else bytes(4)
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))

if __name__ == "__main__":
    out = sys.argv[1]
    for line in open(sys.argv[2]):
        if line.strip() and not line.startswith("#"):
            name, size, color, shape = line.split()
            png(f"{out}/{name}.png", int(size), color, shape)
