/*
 * Sign-in entry filled by Gson. The ids are Integer, not int, so a key that the server leaves out
 * stays null instead of becoming 0.
 */
package com.drarevel.school.modal;

/**
 * One entry of the sign-in answer. userTypeId names the role: 1 admin, 2 staff, 3 parent.
 */
public class UserData {
    public static final int ADMIN = 1;
    /**
     * No constant is declared for userTypeId 2.
     */
    public static final int PARENT = 3;

    private Integer orgId;
    private Integer academicId;
    /**
     * Compare this with ADMIN or PARENT only after a null check, because unboxing a null
     * userTypeId throws NullPointerException. The same happens when any null id here is passed to
     * one of RestClient's int parameters.
     */
    private Integer userTypeId;
    private Integer userRoleId;
    private Integer loginId;
    private Integer staffId;
    private Integer studentId;
    private Integer classId;
    private Integer branchId;
    private String staffname;

    public Integer getOrgId() {
        return orgId;
    }

    public Integer getAcademicId() {
        return academicId;
    }

    public Integer getUserTypeId() {
        return userTypeId;
    }

    public Integer getUserRoleId() {
        return userRoleId;
    }

    public Integer getLoginId() {
        return loginId;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public Integer getClassId() {
        return classId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getStaffname() {
        return staffname;
    }
}
