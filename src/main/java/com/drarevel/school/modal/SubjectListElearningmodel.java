package com.drarevel.school.modal;

/**
 * A subject of a class (LiveClassActivity fetches them and reads none of their members, so none is kept).
 */
public class SubjectListElearningmodel {
}
