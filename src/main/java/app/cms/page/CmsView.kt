/*
 * View contract for a CMS page. The annotations mark which thread each call comes from;
 * setBannerImage is called from a computation thread.
 */
package app.cms.page

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.torlanix.data.model.cms.model.CmsModuleWrapper

interface CmsView {
    fun clearModules()
    fun setModules(modules: List<CmsModuleWrapper<*>>)
    @MainThread
    fun showLoading()
    @MainThread
    fun hideLoading()
    fun showError()
    @WorkerThread
    fun setBannerImage(url: String)
    @MainThread
    fun setTitle(title: String)
}
