/*
 * Inflates the instruction layout and, once its view exists, turns the host's drawer off so the
 * toolbar shows a back arrow whose taps come back to this fragment. Those taps go on to the
 * activity's own back handling. The cast in onViewCreated needs the host to be a BaseAct.
 */
package dorrimex.babysleep.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.base.BaseAct;
import dorrimex.babysleep.modules.common.BackListener;

/**
 * Shows how to use the app's controls.
 */
public class InstructionFrag extends Fragment implements BackListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.frag_instruction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseAct) getActivity()).setDrawerState(false, this);
    }

    /**
     * Hands the press to HomeAct so its own back handling applies.
     */
    @Override
    public void onBackPressedFragment() {
        getActivity().onBackPressed();
    }
}
