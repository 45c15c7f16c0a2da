// Part of the stand-in for the app's servers (see AppServer): writes the holiday files that
// holidayFile.php serves. Each is an SQLite 3 database of the kind the app ships in
// assets/databases: one table HOLIDAY_T (idx INTEGER PRIMARY KEY AUTOINCREMENT, code, date, name)
// and its sqlite_sequence row. Written byte by byte in the SQLite file format, so the server needs
// nothing but the JDK: page 1 holds the schema, page 2 the rows, page 3 the sequence. A file holds
// as many rows as fit on one 4096-byte page (about 80 holidays).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class HolidayDbFile {

    private static final int PAGE = 4096;

    private HolidayDbFile() {
    }

    /** rows: {code, date (yyyy-MM-dd), name}; idx counts from 1 in the given order. */
    static byte[] build(List<String[]> rows) {
        byte[] file = new byte[PAGE * 3];
        writeHeader(file, 3);

        List<byte[]> schema = new ArrayList<>();
        schema.add(cell(1, record("table", "HOLIDAY_T", "HOLIDAY_T", 2L,
                "CREATE TABLE HOLIDAY_T (idx INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, date TEXT, name TEXT)")));
        schema.add(cell(2, record("table", "sqlite_sequence", "sqlite_sequence", 3L,
                "CREATE TABLE sqlite_sequence(name,seq)")));
        writeLeaf(file, 0, 100, schema);

        List<byte[]> holidays = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i);
            // The INTEGER PRIMARY KEY column is the rowid: the record stores NULL in its place.
            holidays.add(cell(i + 1, record(null, r[0], r[1], r[2])));
        }
        writeLeaf(file, PAGE, 0, holidays);

        List<byte[]> sequence = new ArrayList<>();
        sequence.add(cell(1, record("HOLIDAY_T", (long) rows.size())));
        writeLeaf(file, PAGE * 2, 0, sequence);
        return file;
    }

    private static void writeHeader(byte[] f, int pages) {
        byte[] magic = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(magic, 0, f, 0, magic.length);
        put2(f, 16, PAGE);
        f[18] = 1;          // file format write version: rollback journal
        f[19] = 1;          // read version
        f[20] = 0;          // reserved bytes per page
        f[21] = 64;         // max embedded payload fraction
        f[22] = 32;         // min embedded payload fraction
        f[23] = 32;         // leaf payload fraction
        put4(f, 24, 1);     // file change counter
        put4(f, 28, pages); // size in pages
        put4(f, 40, 1);     // schema cookie
        put4(f, 44, 4);     // schema format
        put4(f, 56, 1);     // text encoding UTF-8
        put4(f, 92, 1);     // version-valid-for (equals the change counter)
        put4(f, 96, 3045001);
    }

    /** A table b-tree leaf page at pageStart whose header begins headerAt bytes into the page. */
    private static void writeLeaf(byte[] f, int pageStart, int headerAt, List<byte[]> cells) {
        int end = PAGE;
        int pointer = pageStart + headerAt + 8;
        for (byte[] c : cells) {
            end -= c.length;
            if (end < headerAt + 8 + 2 * cells.size()) {
                throw new IllegalArgumentException("too many rows for one page");
            }
            System.arraycopy(c, 0, f, pageStart + end, c.length);
            put2(f, pointer, end);
            pointer += 2;
        }
        int h = pageStart + headerAt;
        f[h] = 0x0D;
        put2(f, h + 1, 0);
        put2(f, h + 3, cells.size());
        put2(f, h + 5, end);
        f[h + 7] = 0;
    }

    private static byte[] cell(long rowid, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, payload.length);
        varint(out, rowid);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    private static byte[] record(Object... columns) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object c : columns) {
            if (c == null) {
                varint(types, 0);
            } else if (c instanceof Long) {
                long v = (Long) c;
                if (v == 0 || v == 1) {
                    varint(types, 8 + v);
                } else {
                    // 4-byte big-endian integer (serial type 4) holds every value used here
                    varint(types, 4);
                    body.write((int) (v >>> 24));
                    body.write((int) (v >>> 16));
                    body.write((int) (v >>> 8));
                    body.write((int) v);
                }
            } else {
                byte[] text = c.toString().getBytes(StandardCharsets.UTF_8);
                varint(types, text.length * 2L + 13);
                body.write(text, 0, text.length);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int headerSize = types.size() + 1;
        if (headerSize > 127) {
            headerSize++;
        }
        varint(out, headerSize);
        out.write(types.toByteArray(), 0, types.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /** SQLite varint: big-endian groups of 7 bits, the high bit set on every byte but the last. */
    private static void varint(ByteArrayOutputStream out, long v) {
        int n = 0;
        byte[] groups = new byte[9];
        do {
            groups[n++] = (byte) (v & 0x7F);
            v >>>= 7;
        } while (v != 0);
        for (int i = n - 1; i >= 0; i--) {
            out.write(i == 0 ? groups[i] : (groups[i] | 0x80));
        }
    }

    private static void put2(byte[] f, int at, int v) {
        f[at] = (byte) (v >>> 8);
        f[at + 1] = (byte) v;
    }

    private static void put4(byte[] f, int at, int v) {
        f[at] = (byte) (v >>> 24);
        f[at + 1] = (byte) (v >>> 16);
        f[at + 2] = (byte) (v >>> 8);
        f[at + 3] = (byte) v;
    }
}
