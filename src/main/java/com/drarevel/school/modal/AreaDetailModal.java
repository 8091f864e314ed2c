package com.drarevel.school.modal;

/**
 * The transport students of one area (boarding point).
 */
public class AreaDetailModal extends DataModal<TransportStudent> {
}
