package com.drarevel.school.modal;

/**
 * The transport students of one class-section.
 */
public class ClassDetailModal extends DataModal<TransportStudent> {
}
