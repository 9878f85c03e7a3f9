package dorrimex.babysleep.modules.base;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.common.BackListener;

/**
 * Base activity: a drawer around a toolbar (with the sound-settings and airplane-mode icons) and a
 * content frame. setContentView renders the given layout inside that frame.
 */
public abstract class BaseAct extends AppCompatActivity implements BaseView, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    public Toolbar toolbar;
    public ImageView imgvwAlarms,
            imgvwFlightmode;
    public DrawerLayout drawer;
    public CoordinatorLayout coordinatorLayout;
    NavigationView navigationView;
    FrameLayout frmlytContent;
    ActionBarDrawerToggle drawerToggle;
    BasePresenter basePresenter;
    BackListener backListener; //Holds the listener of the toolbar's back arrow

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_base);
        basePresenter = new BasePresenterImplementor(this);
        basePresenter.initializeBaseActivityObjects(savedInstanceState);
    }

    @Override
    public void setContentView(int iLayoutID) {
        basePresenter.initializeBaseActivityComponents(iLayoutID);
    }

    @Override
    public void initializeBaseObjects(Bundle bnlSavedInstanceState) {

    }

    @Override
    public void bindBaseUIComponents() {
        toolbar = findViewById(R.id.xtoolbar);
        imgvwAlarms = findViewById(R.id.ximgvwAlarms);
        imgvwFlightmode = findViewById(R.id.ximgvwFlightmode);
        drawer = findViewById(R.id.xdrawer);
        coordinatorLayout = findViewById(R.id.xcoordinatorLayout);
        navigationView = findViewById(R.id.xnavView);
        frmlytContent = findViewById(R.id.xfrmlytContent);
        setSupportActionBar(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public void bindUIListenersToBaseComponents() {
        imgvwAlarms.setOnClickListener(this);
        imgvwFlightmode.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);
        // Called for the toolbar's back arrow, which replaces the menu button while the drawer is off.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener.onBackPressedFragment();
            }
        });
    }

    @Override
    public void renderBaseUI(int iLayoutID) {
        getLayoutInflater().inflate(iLayoutID, frmlytContent, true);
    }

    /**
     * @param isEnabled true: the drawer opens by swipe and by the menu button; false: it is closed
     *                  and locked, and the toolbar shows a back arrow
     * @param listener  Called when that back arrow is tapped
     */
    public void setDrawerState(boolean isEnabled, BackListener listener) {
        backListener = listener;
        // Locking it closed also closes the drawer.
        drawer.setDrawerLockMode(isEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(isEnabled);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isEnabled);
        drawerToggle.syncState();
    }

    @Override
    public void onClick(View v) {

    }
}
