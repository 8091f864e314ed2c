package com.drarevel.school.interfaces;

import com.drarevel.school.modal.UserData;

import java.util.List;

/**
 * What the admin's host gives its fragments.
 */
public interface FragmentListnerAdmin {
    List<UserData> getSignInResultList();
}
