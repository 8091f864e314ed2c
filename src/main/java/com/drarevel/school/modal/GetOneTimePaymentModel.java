package com.drarevel.school.modal;

import java.io.Serializable;
import java.util.List;

/**
 * The school's offers to pay every due fee at once.
 */
public class GetOneTimePaymentModel {
    private String ResponseStatus;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int oneTime_Id;
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
