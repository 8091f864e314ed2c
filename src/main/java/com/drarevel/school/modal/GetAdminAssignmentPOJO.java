package com.drarevel.school.modal;

/**
 * The assignments of a section, in the server's wrapper.
 */
public class GetAdminAssignmentPOJO extends DataModal<AdminAssignmentData> {
}
