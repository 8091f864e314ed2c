package com.drarevel.school.modal;

import java.io.Serializable;
import java.util.List;

/**
 * The school's offers to pay every due fee at once.
 */
public class GetOneTimePaymentModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
