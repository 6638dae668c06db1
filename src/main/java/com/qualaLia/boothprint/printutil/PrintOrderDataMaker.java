/*
 * Builds the byte chunks of an order receipt for a thermal printer from a TicketOrder.
 * getPrintData picks a 58 mm or 80 mm PrinterWriter, then writes a centered logo, the consignee
 * and order details, the market name, item rows grouped by merchant, the totals, any remarks and a
 * service footer, and finally a partial cut. Commands pile up inside the writer. The list receives
 * the commands written so far, then the logo image chunks, then everything after them as one final
 * chunk, so the chunks must be sent in list order. Amounts arrive as integer hundredths and are
 * divided by 100 for display.
 */
package com.qualaLia.boothprint.printutil;

import android.content.Context;
import android.text.TextUtils;

import com.qualaLia.R;
import com.qualaLia.entity.TicketOrder;
import com.qualaLia.utils.LanHanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintOrderDataMaker implements PrintDataMaker {

    private int height;
    private int width;
    private String qr;
    /**
     * Used only to reach the app resources that hold the logo drawable.
     */
    Context btService;

    private TicketOrder ticketOrder;

    public PrintOrderDataMaker(TicketOrder ticketOrder, Context btService, String qr, int width, int height) {
        this.ticketOrder = ticketOrder;
        this.qr = qr;
        this.height = height;
        this.width = width;
        this.btService = btService;
    }


    @Override
    public List<byte[]> getPrintData(int type) {
        List<byte[]> list = new ArrayList<byte[]>();
        try {
            PrinterWriter printer = null;
            // The value 58 selects the 58 mm writer, and any other value falls back to the 80 mm
            // one.
            if (type == 58) {
                printer = new PrinterWriter58mm(height, width);
            } else {
                printer = new PrinterWriter80mm(height, width);
            }
            printer.setAlignCenter();
            // The center-alignment command is taken out as its own chunk before the image chunks,
            // so it reaches the printer ahead of the logo.
            list.add(printer.getDataAndReset());//居中打印LOGO
            list.addAll(printer.getImageByte(this.btService.getResources(), R.drawable.booth_print_logo_2));

            printer.printLineFeed();
            printer.setAlignLeft();
            printer.printLine();
            printer.printLineFeed();

            //获取下单信息
            TicketOrder.DataBean.ParentOrderBean parentOrder = ticketOrder.getData().getParentOrder();
            TicketOrder.DataBean.PayOrderBean payOrder = ticketOrder.getData().getPayOrder();

            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            printer.printLineFeed();
            printer.setAlignLeft();
            printer.setFontSize(0);//小字体
            printer.print("收货人："+payOrder.getConsigneeName() + payOrder.getConsigneeMobile());
            printer.printLineFeed();
            printer.print("收货地址："+payOrder.getConsigneeAddress());
            printer.printLineFeed();
            printer.print("订单编号："+parentOrder.getParentOrderSn());
            printer.printLineFeed();
            // The order time is passed as a Long, which SimpleDateFormat treats as epoch
            // milliseconds.
            printer.print("下单时间：" + dateFormat.format(Long.valueOf(payOrder.getOrderTime())));
            printer.printLineFeed();
            printer.printLineFeed();
            printer.setFontSize(0);//小字体
            printer.setAlignCenter();
            printer.printAsterisk();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.setFontSize(1);//大字体
            printer.print(parentOrder.getMarketName());
            printer.printLineFeed();
            printer.printLineFeed();
            printer.setAlignLeft();
            printer.setFontSize(0);//小字体
            printer.printLine();
            printer.printLineFeed();

            //设置发票列头
            printer.printInOneLine("商品", "数量", "小计", 0);
            printer.printLineFeed();
            printer.printLine();
            printer.printLineFeed();

            //打印商品
            StringBuilder remarks = new StringBuilder();//备注
            String productName = "";
            int orderAmout = 0;
            // Keyed by merchant name, so orders from the same merchant merge into one group.
            // HashMap iteration order decides the order in which groups print, not the order of
            // the orders list.
            Map<String, List<String[]>> goodMap = new HashMap<>(2);
            String merchantName = "";
            List<TicketOrder.DataBean.OrdersBean> orders = ticketOrder.getData().getOrders();
            for (int i = 0; i < orders.size(); i++) {
                TicketOrder.DataBean.OrdersBean ordersBean = orders.get(i);
                merchantName = ordersBean.getMerchantName();
                if (!goodMap.containsKey(merchantName)) {
                    goodMap.put(merchantName, new ArrayList<String[]>());
                }
                for (TicketOrder.DataBean.OrdersBean.DetailsBean detailsBean : ordersBean.getDetails()) {
                    // Non-empty remarks from every line item are joined with two spaces and
                    // printed as one block after the totals.
                    if (!TextUtils.isEmpty(detailsBean.getRemark())) {
                        remarks.append(detailsBean.getRemark());
                        remarks.append("  ");
                    }
                    productName = detailsBean.getProductName();
                    // Names longer than 7 characters keep their first 6 and gain "...", e.g.
                    // "ABCDEFGH" becomes "ABCDEF...". A name of exactly 7 characters is left
                    // whole.
                    if (productName.length() > 7) {
                        productName = productName.substring(0, 6) + "...";
                    }
                    // The running total stays in integer hundredths. Each row shows its own amount
                    // divided by 100, e.g. 1250 is shown through sava2Decimal(12.5).
                    orderAmout += detailsBean.getAmount();
                    double amount = detailsBean.getAmount();
                    amount = amount / 100;
                    String goodPrice = LanHanUtils.sava2Decimal(amount);
                    // The printing loop reads name, quantity with unit, and price by position.
                    goodMap.get(merchantName).add(new String[]{productName, detailsBean.getProductCount() + detailsBean.getProductUnit(), goodPrice});
                }
            }

            printer.setEmphasizedOn();
            int count = 0;
            int size = goodMap.size();
            for (Map.Entry<String, List<String[]>> entry : goodMap.entrySet()) {
                printer.print(entry.getKey());
                printer.printLineFeed();
                for (String[] split : entry.getValue()) {
                    printer.printInOneLine(split[0], split[1], split[2], 0);
                    printer.printLineFeed();
                }
                count++;
                // Puts a blank line between merchant groups but none after the last group.
                if (count < size) {
                    printer.printLineFeed();
                }
            }
            printer.setEmphasizedOff();
            printer.printLine();
            printer.printLineFeed();
            printer.setAlignLeft();

            //订单金额
            double orderTotal = orderAmout;
            orderTotal = orderTotal / 100;
            printer.printInOneLine("订单金额", LanHanUtils.sava2Decimal(orderTotal), 0);
            printer.printLineFeed();

            //配送费金额
            double freight = parentOrder.getFreight();
            freight = freight / 100;
            printer.printInOneLine("配送费", LanHanUtils.sava2Decimal(freight), 0);
            printer.printLineFeed();

            //实付金额
            printer.printInOneLine("实付金额", LanHanUtils.sava2Decimal((orderAmout + parentOrder.getFreight()) / 100.0) + "", 0);
            printer.printLineFeed();

            //分割线
            printer.printLineFeed();
            printer.printLine();
            printer.printLineFeed();

            // The remarks block and its separator line are printed only when at least one item had
            // a remark.
            if (!TextUtils.isEmpty(remarks)) {
                printer.setEmphasizedOn();

                printer.print(remarks.toString());
                printer.printLineFeed();
                printer.setEmphasizedOff();

                printer.printLine();
                printer.printLineFeed();
            }
            printer.setAlignCenter();
            printer.print("客服电话");
            printer.printLineFeed();
            printer.print("0000-12345678");
            printer.printLineFeed();
            printer.print("服务时间");
            printer.printLineFeed();
            printer.print("周一至周日07:00-22:00");
            printer.printLineFeed();

            // Six empty lines are fed before the partial cut.
            printer.print("");
            printer.printLineFeed();
            printer.print("");
            printer.printLineFeed();

            printer.print("");
            printer.printLineFeed();

            printer.print("");
            printer.printLineFeed();

            printer.print("");
            printer.printLineFeed();

            printer.print("");
            printer.printLineFeed();

            printer.feedPaperCutPartial();
            // Everything written after the logo becomes the final chunk.
            list.add(printer.getDataAndClose());
        } catch (Exception e) {
            return new ArrayList<>();
        }

        return list;

    }


}
