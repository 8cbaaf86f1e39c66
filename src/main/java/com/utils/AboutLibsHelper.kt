/*
 * Opens the AboutLibraries screen with the app's bundled libraries plus two synthetic entries that
 * credit font licenses. show is the entry point. It returns early on a null activity, asks
 * buildLibs for the catalogue, and passes it to LibsBuilder with search, license dialogs, versions
 * and edge-to-edge turned on. buildLibs loads the generated library metadata through the
 * activity's context. It then finds or creates an OFL and an Apache license, wraps each in a
 * Library with no developers, funding or source link, and appends both after the loaded libraries.
 */
package com.utils

import android.app.Activity
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

object AboutLibsHelper {

    @JvmStatic
    fun show(activity: Activity?, titleRes: Int = R.string.libraries_title) {
        // Without an activity there is no context to load metadata or start the screen from, so
        // the call does nothing.
        if (activity == null) return
        val libs = buildLibs(activity)

        libs.let {
            // titleRes is resolved when show runs and defaults to R.string.libraries_title; the
            // built Libs is passed in whole, so LibsBuilder does not load metadata itself.
            LibsBuilder()
                .withLibs(it)
                .withSearchEnabled(true)
                .withLicenseDialog(true)
                .withLicenseShown(true)
                .withVersionShown(true)
                .withEdgeToEdge(true)
                .withActivityTitle(activity.getString(titleRes))
                .start(activity)
        }
    }

    private fun buildLibs(activity: Activity): Libs {
        val original = Libs.Builder()
            .withContext(activity)
            .build()
        // Reuses the loaded license whose hash is "ofl" when the metadata has one; otherwise a
        // License with that hash is built here.
        val ofl =
            original.licenses.find { it.hash == "ofl" } ?: License(
                "SIL Open Font License 1.1",
                "https://scripts.sil.org/cms/scripts/page.php?site_id=nrsi&id=OFL",
                hash = "ofl"
            )

        // Same lookup for the Apache license by its Apache-2.0 hash, falling back to a locally
        // built License.
        val apache =
            original.licenses.find { it.hash == "Apache-2.0" } ?: License(
                "Apache License 2.0",
                "https://www.apache.org/licenses/LICENSE-2.0",
                hash = "apache"
            )

        // A library row whose only content is the OFL license; its fixed uniqueId keeps it apart
        // from real artifacts in the list.
        val oflLicenseEntry =
            Library(
                uniqueId = "generic_ofl_font",
                artifactVersion = "1.0.0",
                name = "Font Licenses OFL",
                description = "Fonts are licensed under the Open Font License (OFL)",
                website = null,
                developers = emptyList<Developer>().toImmutableList(),
                organization = null,
                scm = null,
                licenses = setOf(ofl).toImmutableSet(),
                funding = emptySet<Funding>().toImmutableSet()
            )

        val apacheLicenseEntry =
            Library(
                uniqueId = "generic_apache_license",
                artifactVersion = "1.0.0",
                name = "Font Licenses Apache 2.0",
                description = "Fonts are licensed under the Apache License, Version 2.0",
                website = null,
                developers = emptyList<Developer>().toImmutableList(),
                organization = null,
                scm = null,
                licenses = setOf(apache).toImmutableSet(),
                funding = emptySet<Funding>().toImmutableSet()
            )

        // Copies the loaded list before appending, so the two font entries come after every loaded
        // library.
        val combinedLibs =
            original.libraries.toMutableList().apply {
                add(oflLicenseEntry)
                add(apacheLicenseEntry)
            }

        // The rebuilt Libs gets an empty top-level license set, so each license is reachable only
        // through its library's own licenses set.
        return Libs(combinedLibs.toImmutableList(), emptySet<License>().toImmutableSet())
    }
}
