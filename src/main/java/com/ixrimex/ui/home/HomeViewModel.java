package com.ixrimex.ui.home;

import res.Strings;

import access.NotificationAccess;

import chat.db.ConversationDao;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Exposes app chips and conversations filtered by app and by notification access.
 */
public class HomeViewModel extends AndroidViewModel {

    /**
     * Set in the constructor so the inner switchMap has a value as soon as the app filter is set.
     */
    MutableLiveData<Boolean> notifPermission = new MutableLiveData<>();
    /**
     * Holds sample conversations shown while notification access is missing.
     */
    MutableLiveData<List<Conversation>> conversations = new MutableLiveData<>();
    private MutableLiveData<String[]> appFilter = new MutableLiveData<>();

    MutableLiveData<List<AppList>> appLists;
    ConversationDao conversationDao;
    LiveData<List<Conversation>> searchResults;

    /**
     * Costruttore che crea il ViewModel. Crea la lista delle conversazioni di esempio
     * e registra lo stato dell'accesso alle notifiche.
     * @param app applicazione
     */
    public HomeViewModel(Application app) {
        super(app);

        notifPermission.setValue(NotificationAccess.isEnabled(app));

        // setup applist
        this.appLists = new MutableLiveData<>(
                Arrays.asList(AppList.values()));

        this.conversationDao = AppDatabase.getInstance(app).conversationDao();

        // setup search result
        this.searchResults = Transformations.switchMap(
                appFilter, this::filterConversations);

        loadSampleConversations();
    }

    /**
     * Se c'e' il permesso di leggere le notifiche esegue la query delle conversazioni
     * (filtrate per pacchetto se ce ne sono), altrimenti ritorna le conversazioni di esempio.
     *
     * @param packages nomi dei pacchetti
     * @param hasPermission flag per l'accesso nelle notifiche
     * @return ritorna la lista delle conversazioni
     */
    private LiveData<List<Conversation>> queryConversations(
            String[] packages, Boolean hasPermission) {

        // A null permission value would throw here when unboxed.
        if (hasPermission) {

            // A null or empty package list means no filter: all conversations.
            if (packages == null || packages.length == 0) {
                return conversationDao.getAll();
            } else {
                return conversationDao.getByPackages(packages);
            }

        } else {
            return conversations;
        }

    }

    /**
     * filtra lo switch per le notifiche
     * @param packages nomi dei pacchetti
     * @return ritorna la lista delle conversazioni
     */
    private LiveData<List<Conversation>> filterConversations(String[] packages) {
        return Transformations.switchMap(
                notifPermission, (Boolean hasPermission)
                        -> queryConversations(packages, hasPermission));
    }

    /**
     * ritorna la lista
     *
     * @return ritorna la lista
     */
    public MutableLiveData<List<AppList>> getAppLists() {
        return appLists;
    }

    /**
     * ritorna la lista
     *
     * @return ritorna la lista
     */
    public LiveData<List<Conversation>> getSearchResults() {
        return searchResults;
    }

    /**
     * Crea delle conversazioni di esempio
     *
     */
    public void loadSampleConversations(){

        // Signal sample is backdated by a random amount under two days, e.g. 172800000 ms is the
        // upper bound; the Telegram sample uses the current time.
        ArrayList<Conversation> sampleConversations = new ArrayList<>();

        Conversation telegramSample = new Conversation(
                getApplication().getString(Strings.sampleTelegramName),
                getApplication().getString(Strings.sampleTelegramMessage),
                new Date().getTime(), 2,
                    AppList.TELEGRAM.getPackageName());

        sampleConversations.add(telegramSample);

        Conversation signalSample = new Conversation(
                getApplication().getString(Strings.sampleSignalName),
                getApplication().getString(Strings.sampleSignalMessage),
                new Date(new Date().getTime() - new Random().nextInt((int) TimeUnit.DAYS.toMillis(2))).getTime(), 0, AppList.SIGNAL.getPackageName());

        sampleConversations.add(signalSample);

        this.conversations.setValue(sampleConversations);

    }


    /**
     * Ottiene l'elenco dell'applicazione per il filtraggio delle conversazioni
     * interne alla home.
     *
     * @param packages Nomi dei pacchetti della selezione dell'app
     */
    void setAppFilter(String[] packages) {
        appFilter.setValue(packages);
    }

    /**
     * stato dell'accesso alle notifiche
     *
     * @param value true/false
     */
    public void setNotifPermission(Boolean value) {
        this.notifPermission.setValue(value);
    }

}
