// Part of the bank stand-in (test side): the bank's ledger, read from stubs/bank-ledger.txt
// (format in that file's header), kept in memory, written back only on request.
package stubs.bank;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Ledger {

    /** Every line of the file, comments included, as field arrays (comments as one field). */
    final List lines = new ArrayList();
    private final String path;

    public Ledger(String path) throws IOException {
        this.path = path;
        BufferedReader in = new BufferedReader(new FileReader(path));
        try {
            String s;
            while ((s = in.readLine()) != null) {
                if (s.trim().length() == 0 || s.startsWith("#")) {
                    lines.add(new String[] {s});
                } else {
                    String[] f = s.split("\\|", -1);
                    for (int i = 0; i < f.length; i++) {
                        f[i] = f[i].trim();
                    }
                    lines.add(f);
                }
            }
        } finally {
            in.close();
        }
    }

    /** The first record of this kind whose field 1 is key (any if key is null). */
    public String[] find(String kind, String key) {
        for (int i = 0; i < lines.size(); i++) {
            String[] f = (String[]) lines.get(i);
            if (f.length > 1 && f[0].equals(kind) && (key == null || f[1].equals(key))) {
                return f;
            }
        }
        return null;
    }

    /** All records of this kind whose field 1 is key. */
    public List findAll(String kind, String key) {
        List out = new ArrayList();
        for (int i = 0; i < lines.size(); i++) {
            String[] f = (String[]) lines.get(i);
            if (f.length > 1 && f[0].equals(kind) && f[1].equals(key)) {
                out.add(f);
            }
        }
        return out;
    }

    public String value(String kind) {
        String[] f = find(kind, null);
        return f == null ? null : f[1];
    }

    public void setValue(String kind, String value) {
        String[] f = find(kind, null);
        if (f == null) {
            lines.add(new String[] {kind, value});
        } else {
            f[1] = value;
        }
    }

    /** Tariff record of a service: {tariff, service, id, amount}, or null. */
    public String[] tariff(String service) {
        for (int i = 0; i < lines.size(); i++) {
            String[] f = (String[]) lines.get(i);
            if (f.length > 3 && f[0].equals("tariff") && f[1].equals(service)) {
                return f;
            }
        }
        return null;
    }

    public void add(String[] record) {
        lines.add(record);
    }

    /** Writes the ledger back if -Dstubs.bank.save=true. */
    public void saveIfAsked() throws IOException {
        if ("true".equals(System.getProperty("stubs.bank.save"))) {
            save(path);
        }
    }

    public void save(String file) throws IOException {
        PrintWriter out = new PrintWriter(new FileWriter(file));
        try {
            for (int i = 0; i < lines.size(); i++) {
                String[] f = (String[]) lines.get(i);
                StringBuffer b = new StringBuffer();
                for (int j = 0; j < f.length; j++) {
                    if (j > 0) {
                        b.append('|');
                    }
                    b.append(f[j]);
                }
                out.println(b);
            }
        } finally {
            out.close();
        }
    }
}
