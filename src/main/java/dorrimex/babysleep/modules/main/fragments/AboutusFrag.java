/*
 * Shows the about screen inflated from frag_about and tells the hosting BaseAct to set its drawer
 * state to false, passing itself as the back listener. The contact email line is filled from a
 * string resource parsed as HTML, and tapping it starts the feedback flow in Utilities. A back
 * press handed to this fragment goes straight to the activity.
 */
package dorrimex.babysleep.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.base.BaseAct;
import dorrimex.babysleep.modules.common.BackListener;
import dorrimex.babysleep.utilities.Utilities;

public class AboutusFrag extends Fragment implements BackListener {

    TextView txtvwContent, txtvwEmail, txtvwAbout;
    Utilities utilities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtvwAbout = view.findViewById(R.id.xtxtvwAboutUs);
        txtvwContent = view.findViewById(R.id.xtxtvwContent);
        txtvwEmail = view.findViewById(R.id.xtxtvwEmail);
        // Built from the activity here, in onViewCreated, because the email click listener below
        // is the only user of it.
        utilities = new Utilities(getActivity());
        ((BaseAct) getActivity()).setDrawerState(false, this);
        // The resource text is parsed as HTML, so markup inside it shows as styled text rather
        // than as raw tags.
        txtvwEmail.setText(Html.fromHtml(getString(R.string.about_contact_email_address)));
        txtvwEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilities.submitFeedback();
            }
        });
    }

    @Override
    public void onBackPressedFragment() {
        // Hands the press to the activity, so the activity's own back handling decides what
        // closes.
        getActivity().onBackPressed();
    }
}
