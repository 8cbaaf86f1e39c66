package com.ixrimex.ui.home;

import res.Drawables;
import res.Ids;

import access.NotificationAccess;

import adapters.AppListAdapter;
import adapters.ConversationAdapter;
import adapters.SwipeActions;

import callbacks.ItemListener;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.databinding.HmFragmentHomeBinding;
import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.ui.permission.NotifPermissionDialog;
import com.ixrimex.utils.SwipeController;

import java.util.List;

/**
 * Home screen: app filter chips on top, swipe-to-delete conversation list below, and auto-opening
 * of the conversation whose uid arrived in the activity intent.
 */
public class HomeFragment extends Fragment {

    private HomeViewModel viewModel;
    private HmFragmentHomeBinding binding;
    boolean notifAllowed;
    /**
     * Uid of a conversation to open once results arrive; 0 means none, and it is reset to 0 after
     * one attempt.
     */
    int conversationUid;

    private AppListAdapter appListAdapter;
    private ConversationAdapter conversationAdapter;

    /**
     * Adds the divider, attaches the adapter and, when itemSwipe is true, wires click-to-open and
     * swipe-to-delete.
     */
    private void setupRecyclerView(
            RecyclerView recyclerView, ConversationAdapter adapter, boolean itemSwipe) {

        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), Drawables.divider);
        // Without the divider drawable the decoration is skipped entirely.
        if (drawable != null) {
            decoration.setDrawable(drawable);
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.setAdapter(adapter);

        if (itemSwipe) {

            adapter.setOnItemClick(
                    conversation -> openConversation(((Conversation) conversation)));

            SwipeController swipeController = new SwipeController(new SwipeActions(){

                private void deleteAt(Conversation conversation){
                    // Runs a database delete, so it must stay off the main thread; the list then
                    // updates through the observed query.
                    AppDatabase.getInstance(HomeFragment.this.getContext()).conversationDao().deleteConversation(conversation);
                }

                @Override
                public void onSwiped(int position) {
                    super.onSwiped(position);
                    // The swiped row's conversation is read now, on the main thread, so a list that
                    // changes before the task runs does not change what is deleted.
                    Conversation conversation = adapter.getItem(position);
                    AsyncTask.execute(()->deleteAt(conversation));
                }
            });

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            // lascia disegnare lo SwipeController sul canvas della lista
            recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    // Draws the swipe controller's buttons on every list redraw.
                    @Override
                    public void onDraw(
                            Canvas c,
                            RecyclerView parent,
                            RecyclerView.State state) {
                        swipeController.onDraw(c);
                    }
                });

        }
    }

    /**
     * Opens a conversation from a list click, passing the pending uid along with it.
     */
    private void openConversation(Conversation conversation){

        if (getActivity() == null) return;

        Bundle bundle = new Bundle();
        bundle.putSerializable("conversation",conversation);
        bundle.putInt("conversationUid",conversationUid);

        // Navigation happens only while the activity allows leaving the home destination.
        if (((HiddenMessengerActivity)getActivity()).canNavigateTo(Ids.homeFragment)){
            if (getView()!=null)
                Navigation.findNavController(getView()).navigate(Ids.actionOpenConversation, bundle);
        }

    }

    /**
     * Selecting a chip narrows the conversation query to that app's packages and updates the
     * label.
     */
    private void showAppList(AppList appList) {
        viewModel.setAppFilter(appList.getPackages());
        binding.appLabel.setText(appList.getLabel(getContext()));
    }

    private void submitApps(List<AppList> appLists) {
        appListAdapter.submitList(appLists);
    }

    /**
     * Aggiorna la lista delle conversazioni della pagina home
     *
     * @param searchResults lista delle conversazioni
     */
    private void showConversations(List<Conversation> searchResults) {
        updateEmptyState(searchResults.size());
        conversationAdapter.submitList(searchResults);

        // Auto-opens the conversation from the intent the first time it shows up in the results.
        if (conversationUid != 0) {
            for (Conversation conversation : searchResults){
                if (conversation.uid == conversationUid) {
                    // Bails out without resetting conversationUid, so the lookup is retried on the
                    // next emission.
                    if (getActivity() == null || getContext() == null || getView() == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("conversation", conversation);
                    bundle.putInt("conversationUid",conversationUid);

                    if (((HiddenMessengerActivity)getActivity()).canNavigateTo(Ids.homeFragment)) {

                        if (getView() != null)
                            Navigation.findNavController(getView()).navigate(Ids.actionOpenConversation, bundle);
                    }
                }
            }
            // Clears the intent extra so a recreated fragment does not open the conversation
            // again; runs even when no match was found.
            getActivity().getIntent().putExtra("conversation",0);
            conversationUid = 0;
        }
    }

    private void onBackClicked(View view){
        getActivity().onBackPressed();
    }

    /**
     * Mostra il messaggio nel caso in cui la lista delle conversazioni sia vuota
     *
     * @param itemCount lunghezza della lista
     */
    private void updateEmptyState(int itemCount) {
        binding.conversationsRecycler.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
        binding.emptyState.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Get's called on fragment creation. Used to automatically inflate the layout into a view.
     *
     * @param inflater           Used to inflate the view.
     * @param container          The parent look the view is build upon.
     * @param savedInstanceState saved state; when null the conversation to open is read from the intent.
     * @return the inflated view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        notifAllowed = NotificationAccess.isEnabled(getContext());

        // A restored fragment ignores the intent so the conversation is not reopened after
        // rotation.
        if (savedInstanceState == null){
            conversationUid =  getActivity().getIntent().getIntExtra("conversation",0);
        }else {
            conversationUid = 0;
        }

        // inflate layout and get controllers for elements
        binding = HmFragmentHomeBinding.inflate(inflater, container, false);

        // setup app selection list
        appListAdapter = new AppListAdapter();
        ItemListener showAppList = appList -> showAppList((AppList) appList);
        appListAdapter.setOnItemClick(showAppList);
        binding.appList.setAdapter(appListAdapter);
        // Applies the adapter's preselected chip right away so the query has a filter before the
        // first result; switchMap emits nothing until appFilter has a value.
        showAppList.accept(
                AppList.values()[appListAdapter.getSelectedPosition()]);

        // setup conversations list
        conversationAdapter = new ConversationAdapter();
        setupRecyclerView(binding.conversationsRecycler, conversationAdapter, true);

        // setup empty state
        updateEmptyState(0);

        // update AppList chips
        viewModel.getAppLists().observe(
                getViewLifecycleOwner(), this::submitApps);

        // update Conversation
        viewModel.getSearchResults().observe(
                getViewLifecycleOwner(), this::showConversations);

        binding.backButton.setOnClickListener(view -> this.onBackClicked(view));
        return binding.getRoot();
    }

    /**
     * Rilascia il binding per evitare memory leak.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * esegue quando si riprende il fragment dopo essere stato in pausa.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean isPermitted = NotificationAccess.isEnabled(getContext());
        // Pushes the permission change only when it differs from the value last seen, which
        // switches between sample data and real queries.
        if (notifAllowed != isPermitted) {
            notifAllowed = isPermitted;
            viewModel.setNotifPermission(isPermitted);
        }

        // Skipped after the view is destroyed; the dialog checks the permission itself.
        if (binding != null)
            NotifPermissionDialog.showPermissionDialog(binding.getRoot());
    }

}
