/*
 * Defines the kinds of row a list can hold, and how each row is written to and rebuilt from an
 * Android Parcel. Each subclass writes only its own fields, with no tag naming the subclass, so a
 * reader must already know which CREATOR to call. The four singleton rows write one placeholder
 * int. The title row writes one int. The two list rows write a title, a count and then the
 * elements, and WordSetItem hands each element to PlanItem's own writer and reader.
 */
package items

import android.os.Parcel
import android.os.Parcelable
import plan.PlanItem

sealed class ListItem : Parcelable {

	object EmptyItem : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			// The 1 is a placeholder, so the object still takes up one int. Its creator reads this
			// int and discards it, and the other singleton rows follow the same pattern.
			out.writeInt(1)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<EmptyItem> = EmptyItemCreator()

		class EmptyItemCreator : Parcelable.Creator<EmptyItem> {

			override fun createFromParcel(parcel: Parcel): EmptyItem {
				// The int is read only to keep the parcel position in step with writeToParcel. Its
				// value is ignored, and the one shared instance is returned.
				parcel.readInt()
				return EmptyItem
			}

			override fun newArray(size: Int): Array<EmptyItem?> = arrayOfNulls(size)
		}
	}

	object SpacerItem : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<SpacerItem> = SpacerItemCreator()

		class SpacerItemCreator : Parcelable.Creator<SpacerItem> {

			override fun createFromParcel(parcel: Parcel): SpacerItem {
				parcel.readInt()
				return SpacerItem
			}

			override fun newArray(size: Int): Array<SpacerItem?> = arrayOfNulls(size)
		}
	}

	object FooterItem : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<FooterItem> = FooterItemCreator()

		class FooterItemCreator : Parcelable.Creator<FooterItem> {

			override fun createFromParcel(parcel: Parcel): FooterItem {
				parcel.readInt()
				return FooterItem
			}

			override fun newArray(size: Int): Array<FooterItem?> = arrayOfNulls(size)
		}
	}

	object DividerItem : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(1)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<DividerItem> = DividerItemCreator()

		class DividerItemCreator : Parcelable.Creator<DividerItem> {

			override fun createFromParcel(parcel: Parcel): DividerItem {
				parcel.readInt()
				return DividerItem
			}

			override fun newArray(size: Int): Array<DividerItem?> = arrayOfNulls(size)
		}
	}

	data class TitleItem(
		val title: Int,
	) : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			// The title is the only field, so this row takes exactly one int in the parcel.
			out.writeInt(title)
		}

		companion object {

			@JvmField
			val CREATOR: Parcelable.Creator<TitleItem> = TitleItemCreator()
		}

		class TitleItemCreator : Parcelable.Creator<TitleItem> {

			override fun createFromParcel(parcel: Parcel): TitleItem {
				return TitleItem(parcel.readInt())
			}

			override fun newArray(size: Int): Array<TitleItem?> = arrayOfNulls(size)
		}
	}

	data class TargetItem(
		val title: Int,
		val items: List<Int>,
	) : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(title)
			// The layout is title, count, then the values. For example, TargetItem(5, listOf(7,
			// 9)) writes 5, 2, 7, 9.
			out.writeInt(items.size)
			items.forEach { value ->
				out.writeInt(value)
			}
		}

		companion object {

			@JvmField
			val CREATOR: Parcelable.Creator<TargetItem> = TargetItemCreator()
		}

		class TargetItemCreator : Parcelable.Creator<TargetItem> {

			override fun createFromParcel(parcel: Parcel): TargetItem {
				val title = parcel.readInt()
				val len = parcel.readInt()
				// Fields are read back in the order they were written. The count, read second,
				// decides how many ints follow, and it also sets the list's capacity.
				val items = buildList<Int>(len) {
					repeat(len) {
						val value = parcel.readInt()
						add(value)
					}
				}
				return TargetItem(title, items)
			}

			override fun newArray(size: Int): Array<TargetItem?> = arrayOfNulls(size)
		}
	}

	data class WordSetItem(
		val title: Int,
		val items: List<PlanItem>,
	) : ListItem() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(title)
			// A count prefix, as in TargetItem, followed by each PlanItem's own fields in order.
			out.writeInt(items.size)
			items.forEach { item ->
				item.writeToParcel(out, flags)
			}
		}

		companion object {

			@JvmField
			val CREATOR: Parcelable.Creator<WordSetItem> = WordSetItemCreator()
		}

		class WordSetItemCreator : Parcelable.Creator<WordSetItem> {

			override fun createFromParcel(parcel: Parcel): WordSetItem {
				val title = parcel.readInt()
				// This uses the same title-then-count prefix as TargetItem, so the two layouts
				// differ only in what follows the count.
				val len = parcel.readInt()
				val items = buildList<PlanItem>(len) {
					var i = 0
					// Must run exactly len times. Each PlanItem consumes its own fields, so any
					// miscount shifts every later read.
					while (i != len) {
						val item = PlanItem.CREATOR.createFromParcel(parcel)
						add(item)
						i++
					}
				}
				return WordSetItem(title, items)
			}

			override fun newArray(size: Int): Array<WordSetItem?> = arrayOfNulls(size)
		}
	}
}
