package com.drarevel.school.modal;

/**
 * A subject of a class (LiveClassActivity fetches them and uses none of their members).
 */
public class SubjectListElearningmodel {
    private int Subject_Id;
    private String Subject_Name;
}
