// Stand-in for a resident ID card (a device); see the README.
package stub.device;

import java.nio.charset.Charset;

/**
 * Stand-in for a second-generation resident ID card: the data a run puts on it. text() gives the
 * card's 256-byte text block as card readers return it: UTF-16LE fields of fixed width (name 30,
 * sex 2, nation 4, birth 16, address 70, number 36, issuing office 30, valid from 16, valid to 16,
 * then 36 bytes of which byte 248 is the card type, a space on a resident card). The photo field
 * (1024 bytes) holds a 32 x 32 grey picture, one byte a pixel; the fingerprint field is 1024 bytes.
 */
public class IdCard {
    private static final Charset UTF16LE = Charset.forName("UTF-16LE");

    public final String name;
    /** "1" male, "2" female */
    public final String sex;
    /** two-digit nation code, "01" 汉 */
    public final String nation;
    /** yyyyMMdd */
    public final String birth;
    public final String address;
    public final String number;
    public final String office;
    public final String validFrom;
    public final String validTo;
    public final byte[] photo = new byte[1024];
    public final byte[] fingerprint = new byte[1024];
    /** card serial number (NFC UID) */
    public final byte[] uid;

    public IdCard(String name, String sex, String nation, String birth, String address, String number,
                  String office, String validFrom, String validTo) {
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.birth = birth;
        this.address = address;
        this.number = number;
        this.office = office;
        this.validFrom = validFrom;
        this.validTo = validTo;
        int seed = number.hashCode();
        for (int i = 0; i < photo.length; i++) {
            photo[i] = (byte) ((i % 32) * 8 + seed);
        }
        for (int i = 0; i < fingerprint.length; i++) {
            fingerprint[i] = (byte) (i * 31 + seed);
        }
        uid = new byte[]{(byte) (seed >> 24), (byte) (seed >> 16), (byte) (seed >> 8), (byte) seed, 0x01, 0x02, 0x03, 0x04};
    }

    /** A card with the given name and number; the other fields hold ordinary values. */
    public IdCard(String name, String number) {
        this(name, "1", "01", number.length() >= 14 ? number.substring(6, 14) : "19800101",
                "广东省广州市天河区体育西路1号", number, "广州市公安局天河分局", "20150101", "20350101");
    }

    public byte[] text() {
        byte[] t = new byte[256];
        int at = 0;
        at = put(t, at, name, 30);
        at = put(t, at, sex, 2);
        at = put(t, at, nation, 4);
        at = put(t, at, birth, 16);
        at = put(t, at, address, 70);
        at = put(t, at, number, 36);
        at = put(t, at, office, 30);
        at = put(t, at, validFrom, 16);
        at = put(t, at, validTo, 16);
        put(t, at, "", 28);
        put(t, 248, " ", 2);
        put(t, 250, "", 6);
        return t;
    }

    // Pads with spaces, as cards do.
    private static int put(byte[] t, int at, String value, int width) {
        byte[] b = value.getBytes(UTF16LE);
        for (int i = 0; i < width; i += 2) {
            t[at + i] = 0x20;
            t[at + i + 1] = 0;
        }
        System.arraycopy(b, 0, t, at, Math.min(b.length, width));
        return at + width;
    }
}
