/*
 * Feeds a ViewPager one page per child of the signed-in parent, inflating the page layout and
 * filling the name and "class section". The page view itself is the key object returned from
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes the
 * object as a view.
 */
package com.drarevel.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drarevel.school.R;
import com.drarevel.school.modal.StudentListPOJO;

import java.util.List;

/**
 * One page per child of the signed-in parent: the child's name, class and section.
 */
public class ChildPagerAdapter extends PagerAdapter {
    private final List<StudentListPOJO.Datum> children;

    public ChildPagerAdapter(List<StudentListPOJO.Datum> children) {
        this.children = children;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added explicitly, because PagerAdapter leaves adding
        // the page to instantiateItem.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page_child, container, false);
        StudentListPOJO.Datum child = children.get(position);
        ((TextView) page.findViewById(R.id.child_name)).setText(child.getStudName());
        ((TextView) page.findViewById(R.id.child_class)).setText(child.getClassName() + " " + child.getSectionName());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
