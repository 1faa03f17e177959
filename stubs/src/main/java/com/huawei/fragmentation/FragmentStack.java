// Stand-in for the fragment-stack library (not obtainable here): the transactions SupportActivity and
// SupportFragment share, on the support-v4 FragmentManager. A root fragment is added without a back
// stack entry; every started fragment is one back stack entry named after its class, so pop and popTo
// are FragmentManager pops. Fragments are tagged with their class name for findFragment.
package com.huawei.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.huawei.fragmentation.anim.FragmentAnimator;

import java.util.List;

final class FragmentStack {
    /** Back stack entries of roots loaded with replaceLoadRootFragment(..., true); back does not pop them. */
    private static final String ROOT_ENTRY = "root:";

    private FragmentStack() {
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment root) {
        fm.beginTransaction().add(containerId, root, root.getClass().getName()).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            ft.add(containerId, roots[i], roots[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(roots[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void replaceRoot(FragmentManager fm, int containerId, SupportFragment root, boolean addToBack) {
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, root, root.getClass().getName());
        if (addToBack) {
            ft.addToBackStack(ROOT_ENTRY + root.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null && hide != show) {
            ft.hide(hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds to above from in from's container and hides from; popping the entry reverses both. */
    static void start(SupportFragment from, SupportFragment to, FragmentAnimator animator) {
        String name = to.getClass().getName();
        FragmentTransaction ft = from.getFragmentManager().beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
        }
        ft.add(from.getId(), to, name).hide(from).addToBackStack(name).commitAllowingStateLoss();
    }

    /**
     * Pops back to the fragment of the given class. A started fragment is popped to by its entry; a
     * root fragment (no entry) by popping every entry, and removed too when includeTarget is true.
     */
    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        String name = target.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        Fragment root = fm.findFragmentByTag(name);
        if (root == null) {
            Log.w("Fragmentation", "popTo: no " + name + " in the stack");
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (includeTarget) {
            fm.beginTransaction().remove(root).commitAllowingStateLoss();
        }
    }

    /** The last added fragment that is not hidden: the one the user sees. */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * Back press through the visible fragment: its own children first, then its
     * onBackPressedSupport, then this manager's back stack down to its root. False when nothing
     * took it.
     */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top != null) {
            if (top.isAdded() && dispatchBack(top.getChildFragmentManager())) {
                return true;
            }
            if (top.onBackPressedSupport()) {
                return true;
            }
        }
        int count = fm.getBackStackEntryCount();
        if (count > 0 && !fm.getBackStackEntryAt(count - 1).getName().startsWith(ROOT_ENTRY)) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    static void hierarchy(FragmentManager fm, String indent, StringBuilder out) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            out.append(indent).append(f.getClass().getSimpleName());
            if (f.isHidden()) {
                out.append(" (hidden)");
            }
            out.append('\n');
            if (f.isAdded()) {
                hierarchy(f.getChildFragmentManager(), indent + "    ", out);
            }
        }
    }
}
