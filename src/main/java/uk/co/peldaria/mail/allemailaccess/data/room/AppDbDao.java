/*
 * Declares the four operations on app rows: observe all rows, insert, update, and delete by
 * package name.
 */
package uk.co.peldaria.mail.allemailaccess.data.room;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface AppDbDao {
    LiveData<List<AppDbModel>> getAll();
    void insert(AppDbModel item);
    void update(AppDbModel item);
    void deleteByPackageName(String packageName);
}
