package nl.talririx.controllers.fragments.account;

import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * Base of the screens that lead to an account (the walkthrough's policy and end screens); they are
 * shown in the host activity's fragment container.
 */
public abstract class BaseAccountFragment extends BaseFragment {
}
