package nl.talririx.controllers.fragments.evnotro.pairing;

import nl.talririx.controllers.fragments.base.BaseFragment;

/** Pairing step shown once the device is found: back, or the support page (see PairingFoundClickListener). */
public final class EvnoTroPairingFoundFragment extends BaseFragment {
}
