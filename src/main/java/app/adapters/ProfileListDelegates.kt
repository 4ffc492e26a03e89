/*
 * Builds the profile list's row delegates with the adapterDelegates view binding DSL. Each
 * delegate takes click callbacks and hands them to its holder setup, and the adapter picks a
 * delegate by the ProfileListItem subtype of the row. The scholarship row writes its predicate and
 * setup inline and reuses the profile row's inflaters and ProfileBinding.
 */
package app.adapters

import android.view.View
import app.binding.ProfileBinding
import app.profile.model.ProfileListItem
import com.example.englishapp.model.data.ProfileResponse
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.letmespeak.R

/** The profile list's rows, each joined from its inflater, predicate and holder setup. */
fun ChooseExistDelegate(onClick: () -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.PlaceholderItem, ProfileListItem, app.binding.ChooseExistBinding>(
        ChooseExistInflater, ChooseExistItemPredicate(), ChooseExistParentInflater, ChooseExistClickBinder(onClick)
    )

fun ControlProfileDelegate(onClick: () -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.DividerItem, ProfileListItem, app.binding.LinearRootBinding>(
        ControlInflater, ControlItemPredicate(), ControlParentInflater, ControlClickBinder(onClick)
    )

fun CreateFreeDelegate(onClick: () -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.SpacerItem, ProfileListItem, app.binding.FrameRootBinding>(
        CreateFreeInflater, CreateFreeItemPredicate(), CreateFreeParentInflater, CreateFreeClickBinder(onClick)
    )

fun ProfileItemDelegate(onClick: (ProfileResponse) -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.ProfileItem, ProfileListItem, ProfileBinding>(
        ProfileInflater, ProfileItemPredicate(), ProfileParentInflater, ProfileDelegate(onClick)
    )

/** A scholarship profile: the row chooses it, its visa line ends the contract. */
fun TerminateContractDelegate(onClick: (ProfileResponse) -> Unit, onTerminate: (ProfileResponse) -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.ScholarshipItem, ProfileListItem, ProfileBinding>(
        ProfileInflater, { item, _, _ -> item is ProfileListItem.ScholarshipItem }, ProfileParentInflater
    ) {
        // Listeners are set once when the holder is created, but they read item at click time, so
        // a recycled row reports the profile it shows now.
        binding.root.setOnClickListener { onClick(item.response) }
        binding.tvVisa.setOnClickListener { onTerminate(item.response) }
        // bind runs on every binding, so each field is rewritten in full for the new item.
        bind {
            binding.tvNick.text = item.response.nickname
            binding.tvNumber.text = getString(R.string.profile_number, item.response.number)
            binding.tvRarity.text = item.response.rarityTitle
            // Level and energy are numbers, shown through toString with no formatting.
            binding.tvLevel.text = item.response.level.toString()
            binding.tvEnergy.text = item.response.energy.toString()
            // INVISIBLE hides the bar but keeps its space in the layout.
            binding.pbVisa.visibility = View.INVISIBLE
            // The visa line shows the terminate text and, through the listener set above, calls
            // onTerminate.
            binding.tvVisa.setText(R.string.profile_terminate_contract)
        }
    }

fun ProfileBannerDelegate(onClick: () -> Unit, onRefreshClick: () -> Unit) =
    adapterDelegateViewBinding<ProfileListItem.ScolarshipBannerItem, ProfileListItem, app.binding.ImageTextFrameBinding>(
        BannerInflater, BannerItemPredicate(), BannerParentInflater, BannerDelegate(onClick, onRefreshClick)
    )
