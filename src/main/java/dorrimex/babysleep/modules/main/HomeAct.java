/*
 * Hosts the main screen. On create it sets the layout, runs the common setup through a
 * CommonPresenterImplementor, then builds the HomePresenter and asks it to show the home fragment.
 * Navigation items either swap in another fragment through the presenter or hand off to Utilities.
 * performFragmentTransaction replaces the home container's content and records each change on the
 * back stack. Back presses pop that stack until one entry remains, then defer to the presenter.
 */
package dorrimex.babysleep.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.base.BaseAct;
import dorrimex.babysleep.modules.common.CommonPresenter;
import dorrimex.babysleep.modules.common.CommonPresenterImplementor;
import dorrimex.babysleep.modules.main.fragments.AboutusFrag;
import dorrimex.babysleep.modules.main.fragments.HomeFragment;
import dorrimex.babysleep.modules.main.fragments.InstructionFrag;
import dorrimex.babysleep.utilities.Utilities;

public class HomeAct extends BaseAct implements HomeView {
    HomePresenter homePresenter;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    /**
     * Tag of the fragment most recently shown; null until the first transaction.
     */
    private String strTag = null;
    Utilities utilities;
    Fragment currentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Old fragments are not restored: each create shows a new home fragment, and only that one
        // is handed the presenter.
        super.onCreate(null);
        setContentView(R.layout.act_home);
        CommonPresenter commonPresenter = new CommonPresenterImplementor(this);
        // Runs initializeObjects, which sets fragmentManager and utilities;
        // performFragmentTransaction and the menu handlers read these fields, so this must come
        // before any fragment change.
        commonPresenter.initializeBaseActivityObjects();
        commonPresenter.initializeBaseActivityComponents();
        homePresenter = new HomePresenterImplementor(this, this);
        homePresenter.changeFragment(new HomeFragment(), "Home_Frag");


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == imgvwAlarms) {
            homePresenter.alarmMode(imgvwAlarms);
        } else if (v == imgvwFlightmode) {
            homePresenter.flightMode(imgvwFlightmode);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.instruction) {
            homePresenter.changeFragment(new InstructionFrag(), "Instruction_Frag");
        } else if (id == R.id.aboutUs) {
            homePresenter.changeFragment(new AboutusFrag(), "About_Us_Frag");
        } else if (id == R.id.contact_us) {
            utilities.submitFeedback();
        } else if (id == R.id.nav_share) {
            utilities.sharingIntent();
        } else if (id == R.id.nav_more_apps) {
            utilities.openBrowser();
        }

        // Returns true for every item, including ones that match no branch.
        return true;
    }

    public void showHelpView() {

    }


    @Override
    public void performFragmentTransaction(Fragment fragment, String strTAG) {
        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.bottom_up, R.anim.bottom_down, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.replace(R.id.xfrgmntHome, fragment, strTAG);
            // The entry is named with the previous tag, because strTag is updated only after
            // commit; the first transaction records a null name.
            fragmentTransaction.addToBackStack(strTag);
            fragmentTransaction.commit();
            strTag = strTAG;

            // Only HomeFragment instances receive the presenter; other fragments are shown without
            // it.
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).setPresenter(homePresenter);
            }
        } catch (Exception e) {
            // Any failure, such as fragmentManager still being null, is printed and swallowed;
            // strTag keeps its old value if the exception came before the commit.
            e.printStackTrace();
        }
    }

    @Override
    public void performActivityTransaction(AppCompatActivity activity) {
        // Only the class of the passed activity is used; the intent starts a new instance of that
        // class.
        Intent myIntent = new Intent(HomeAct.this, activity.getClass());
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.startActivity(myIntent);
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
    }

    @Override
    public void bindUIComponents() {

    }

    @Override
    public void initializeObjects() {
        fragmentManager = getSupportFragmentManager();
        utilities = new Utilities(this);
    }

    @Override
    public void bindUIListenersToComponents() {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public void hideLoader() {

    }
    @Override
    public void onBackPressed() {
        // The first fragment shown is also on the back stack, so a count of 1 means only that
        // entry remains. Popping it would leave the container empty, so the presenter handles that
        // case instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            homePresenter.handleBackPress(drawer, coordinatorLayout);
        }
    }

    @Override
    public void closeApplication() {
        finish();
    }
}
