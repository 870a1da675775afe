/*
 * Stand-in for an OPC server and the PLC behind it, shared by the stand-ins of two OPC client
 * libraries (JEasyOPC javafish.clients.opc and dk.opi.io). No real library has it.
 *
 * Registers are held in memory by name, each with its type and quality, seeded from the register
 * file that the system property opc.stub.registers names (-Dopc.stub.registers=/path/registers.txt).
 * One register a line:
 *
 *     NAME=TYPE,VALUE        e.g.  R10=I2,42   or   Pump_On=BOOL,false
 *     NAME=TYPE,VALUE,BAD    the register reads with bad quality
 *
 * TYPE is one of BOOL, I2 (16-bit word), INT, R4, R8, BSTR. Blank lines and lines starting with #
 * are ignored; spaces around the parts are trimmed. A write is stored converted to the register's
 * own type (BOOL takes true/false or a number, not 0 being true; numbers take true/false as 1/0),
 * so the next read returns it. A register not in the file can be neither read nor written.
 */
package javafish.clients.opc;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javafish.clients.opc.variant.Variant;

public class StandInOpcServer {

    public static final String REGISTERS_PROPERTY = "opc.stub.registers";

    private static final Map<String, Integer> TYPES = new HashMap<String, Integer>();

    static {
        TYPES.put("BOOL", Variant.VT_BOOL);
        TYPES.put("I2", Variant.VT_I2);
        TYPES.put("INT", Variant.VT_INT);
        TYPES.put("R4", Variant.VT_R4);
        TYPES.put("R8", Variant.VT_R8);
        TYPES.put("BSTR", Variant.VT_BSTR);
    }

    private static StandInOpcServer instance;

    /**
     * A register as it stands: its type (a Variant VT_ code), its value (Boolean, Integer, Float,
     * Double or String) and whether its quality is good.
     */
    public static class Register {
        public final int type;
        public final Object value;
        public final boolean good;

        Register(int type, Object value, boolean good) {
            this.type = type;
            this.value = value;
            this.good = good;
        }
    }

    private final String fileName;
    private final Map<String, Register> registers = new TreeMap<>();

    /**
     * The server seeded from the file the property names; a new one when the property has changed.
     */
    public static synchronized StandInOpcServer getInstance() {
        String fileName = System.getProperty(REGISTERS_PROPERTY);
        if (fileName == null) {
            throw new IllegalStateException("Set -D" + REGISTERS_PROPERTY + "=<register file>");
        }
        if (instance == null || !instance.fileName.equals(fileName)) {
            instance = new StandInOpcServer(fileName);
        }
        return instance;
    }

    private StandInOpcServer(String fileName) {
        this.fileName = fileName;
        try {
            for (String line : Files.readAllLines(Paths.get(fileName))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                String[] parts = line.substring(eq + 1).split(",");
                Integer type = TYPES.get(parts[0].trim());
                if (eq < 1 || type == null || parts.length < 2) {
                    throw new IllegalArgumentException("Not NAME=TYPE,VALUE[,BAD] in " + fileName + ": " + line);
                }
                boolean good = parts.length < 3 || !parts[2].trim().equals("BAD");
                registers.put(line.substring(0, eq).trim(), new Register(type, convert(type, parts[1]), good));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * IllegalArgumentException when the register file has no such register.
     */
    public synchronized Register read(String name) {
        Register register = registers.get(name);
        if (register == null) {
            throw new IllegalArgumentException("No register <" + name + "> in " + fileName);
        }
        return register;
    }

    /**
     * Stores the value (its text) in the register's own type, keeping the quality.
     * IllegalArgumentException when there is no such register or the value does not convert.
     */
    public synchronized void write(String name, Object value) {
        Register register = read(name);
        registers.put(name, new Register(register.type, convert(register.type, value), register.good));
    }

    public synchronized String[] getNames() {
        return registers.keySet().toArray(new String[0]);
    }

    private static Object convert(int type, Object value) {
        String text = value.toString().trim();
        switch (type) {
            case Variant.VT_BOOL: return number(text) != 0;
            case Variant.VT_I2: return (int) (short) Math.round(number(text));
            case Variant.VT_INT: return (int) Math.round(number(text));
            case Variant.VT_R4: return (float) number(text);
            case Variant.VT_R8: return number(text);
            default: return text;
        }
    }

    private static double number(String text) {
        return text.equalsIgnoreCase("true") ? 1 : text.equalsIgnoreCase("false") ? 0 : Double.parseDouble(text);
    }
}
