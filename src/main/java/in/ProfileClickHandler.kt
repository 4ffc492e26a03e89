/*
 * Connects a click on an active list item to the view model by passing the item unchanged to
 * onProfileClicked.
 */
package `in`

import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import app.item.Item as ScholarshipSelectItem

class ProfileClickHandler(private val viewModel: SelectScholarshipViewModel) : (ScholarshipSelectItem.ActiveItem) -> Unit {
    override fun invoke(item: ScholarshipSelectItem.ActiveItem) {
        viewModel.onProfileClicked(item)
    }
}
