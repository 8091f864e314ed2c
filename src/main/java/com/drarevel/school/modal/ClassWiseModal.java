/*
 * Wraps per-class-section rows in the shared DataModal answer, each with its ids and a count of
 * transport students.
 */
package com.drarevel.school.modal;

/**
 * Transport students counted per class-section.
 */
public class ClassWiseModal extends DataModal<ClassWiseModal.Data> {

    public static class Data {
        private int class_Id;
        private int section_Id;
        private String className;
        private String sectionName;
        private int studentCount;

        public int getClass_Id() {
            return class_Id;
        }

        public int getSection_Id() {
            return section_Id;
        }

        /**
         * Joins the two names with a space: "5" and "A" give "5 A"; a null part prints as "null".
         */
        public String getClassSection() {
            return className + " " + sectionName;
        }

        public int getStudentCount() {
            return studentCount;
        }
    }
}
