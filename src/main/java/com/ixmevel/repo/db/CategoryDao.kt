package com.ixmevel.repo.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixmevel.model.Category

/**
 * The categories of one mode ("allPhrases" or "allWords"), read once or observed.
 */
@Dao
interface CategoryDao {
    @Query("SELECT * FROM category WHERE mode = :mode ORDER BY id")
    fun findByMode(mode: String): MutableList<Category>

    @Query("SELECT * FROM category WHERE mode = :mode ORDER BY id")
    fun observeByMode(mode: String): LiveData<List<Category>>

    @Insert
    fun insert(vararg category: Category)

    @Update
    fun update(vararg category: Category)
}
