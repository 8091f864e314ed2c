package com.drarevel.school.interfaces;

/**
 * Asked by a receipt row for the printable receipt of that receipt id.
 */
public interface ReceiptGenerate {
    void getPrintReceiptUrlRequestCall(int receiptId);
}
