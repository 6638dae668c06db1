/*
 * Builds the receipt for one market order on a 58 mm printer and checks the bytes it produces. The
 * output is a first chunk, any logo chunks, then the body with its texts, font switches and
 * fixed-width columns. Each text check searches the GBK-encoded body for a whole line including
 * its newline, so a line matches only when it is printed exactly.
 */
package com.qualaLia.boothprint.printutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qualaLia.entity.TicketOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

/** A market order printed on a 58 mm printer: the ESC/POS bytes sent to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrintOrderBytesTest {
    private static final Charset GBK = Charset.forName("GBK");

    private static final String ORDER = "{\"data\":{"
            + "\"parentOrder\":{\"parentOrderSn\":\"P20240001\",\"marketName\":\"东门菜市场\",\"freight\":300},"
            + "\"payOrder\":{\"consigneeName\":\"张三\",\"consigneeMobile\":\"13800000000\",\"consigneeAddress\":\"幸福路1号\",\"orderTime\":\"1700000000000\"},"
            + "\"orders\":[{\"merchantName\":\"王记蔬菜\",\"details\":[{\"productName\":\"苹果\",\"productCount\":2,\"productUnit\":\"斤\",\"amount\":1250,\"remark\":\"\"}]}]}}";

    /**
     * A plain byte search: returns the first index where needle starts in hay, or -1 if it never
     * does; an empty needle gives 0.
     */
    private static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String sp(int n) {
        char[] c = new char[n];
        Arrays.fill(c, ' ');
        return new String(c);
    }

    /**
     * The newline is part of the match, so trailing spaces or extra text on the line make the
     * check fail.
     */
    private static void assertPrinted(byte[] data, String line) {
        assertTrue("missing: [" + line + "]", indexOf(data, (line + "\n").getBytes(GBK)) >= 0);
    }

    @Test
    public void receiptBytes() {
        TicketOrder order = new Gson().fromJson(ORDER, TicketOrder.class);
        // Only the order is varied in these tests; 58 selects the paper width whose lines hold 32
        // columns.
        List<byte[]> chunks = new PrintOrderDataMaker(order, RuntimeEnvironment.getApplication(), "", 380, 255).getPrintData(58);

        assertTrue(chunks.size() >= 2);
        // initialise + centre, sent before the logo
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x1B, 0x61, 0x01}, chunks.get(0));
        // Every chunk between the first and the last must start with the same four bytes; the rest
        // of each chunk is not checked.
        for (byte[] logo : chunks.subList(1, chunks.size() - 1)) {
            assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x00}, Arrays.copyOf(logo, 4));
        }
        byte[] body = chunks.get(chunks.size() - 1);
        assertPrinted(body, "收货人：张三13800000000");
        assertPrinted(body, "订单编号：P20240001");
        assertPrinted(body, "--------------------------------");
        // market name in double size
        int big = indexOf(body, new byte[]{0x1D, 0x21, 0x11});
        assertTrue(big >= 0 && big < indexOf(body, "东门菜市场".getBytes(GBK)));
        // columns on a 32-character line: name left, quantity centred, amount right
        assertPrinted(body, "商品" + sp(10) + "数量" + sp(10) + "小计");
        int boldOn = indexOf(body, new byte[]{0x1B, 0x45, 0x01});
        // 4+11 puts "2斤" (3 wide) in columns 16 to 18, ending where its header ends, and 9 spaces
        // push "12.50" into columns 28 to 32.
        int item = indexOf(body, ("苹果" + sp(11) + "2斤" + sp(9) + "12.50\n").getBytes(GBK));
        int boldOff = indexOf(body, new byte[]{0x1B, 0x45, 0x00});
        assertTrue(boldOn >= 0 && boldOn < item && item < boldOff);
        // Amounts are stored in cents: 1250 prints as 12.50, freight 300 as 3.00, and their sum
        // 1550 as 15.50. Each line pads to 32 columns, for example 8+19+5 here.
        assertPrinted(body, "订单金额" + sp(19) + "12.50");
        assertPrinted(body, "配送费" + sp(22) + "3.00");
        assertPrinted(body, "实付金额" + sp(19) + "15.50");
        // ends with feed and partial cut
        assertArrayEquals(new byte[]{0x1D, 0x56, 0x42, 0x00}, Arrays.copyOfRange(body, body.length - 4, body.length));
    }

    @Test
    public void commaInProductNameKeepsColumns() {
        // A comma in the name must not shift the columns: "红,黄苹果" is 9 wide, so 6 spaces bring the
        // quantity to column 16 as before.
        TicketOrder order = new Gson().fromJson(ORDER.replace("\"苹果\"", "\"红,黄苹果\""), TicketOrder.class);
        List<byte[]> chunks = new PrintOrderDataMaker(order, RuntimeEnvironment.getApplication(), "", 380, 255).getPrintData(58);
        assertPrinted(chunks.get(chunks.size() - 1), "红,黄苹果" + sp(6) + "2斤" + sp(9) + "12.50");
    }
}
