/*
 * Builds the plan screen's list row delegates with the adapterDelegates view binding DSL. Each
 * function passes four pieces to adapterDelegateViewBinding: a factory that makes the row's
 * binding, a matcher that decides which items the delegate takes, a function that gives the
 * LayoutInflater for the parent, and the setup run on each new view holder. The type arguments fix
 * the item subtype, the shared ListItem list type and the binding class, and a new matcher
 * instance is made for each delegate built.
 */
package adapter

import app.binding.CardBinding
import app.binding.CardDividerBinding
import app.binding.CardListBinding
import app.binding.CardListBinding2
import app.binding.CardRootBinding
import app.binding.CardSimpleBinding
import app.binding.TextCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.ListItem

// The plan screen's rows: the "what you will learn" card with its more button, the word-set card, the four lesson
// kinds (each a fixed card) and the title row.

fun planAdapterDelegate(onMoreClicked: () -> Unit) = adapterDelegateViewBinding<ListItem.TargetItem, ListItem, CardListBinding>(
    TitleMoreBindingFactory, TypeMatcherE(), ParentViewInflater, TitleMoreDelegateBinding(onMoreClicked))

/**
 * The delegates from here on take no parameters, so all they need comes from the fixed factory,
 * inflater and setup objects and a new matcher.
 */
fun wordSetAdapterDelegate() = adapterDelegateViewBinding<ListItem.WordSetItem, ListItem, CardListBinding2>(
    WordSetInflater, DialogItemMatcher(), ParentViewInflater2, WordSetDelegateRegistrar)

fun grammarAdapterDelegate() = adapterDelegateViewBinding<ListItem.SpacerItem, ListItem, CardSimpleBinding>(
    GrammarPhoneInflater, GrammarItemMatcher(), ParentViewInflater3, EmptyBindingConfigurator)

fun dialogAdapterDelegate() = adapterDelegateViewBinding<ListItem.DividerItem, ListItem, CardBinding>(
    DialogPhoneInflater, WordSetItemMatcher(), ParentViewInflater6, EmptyBindingConfigurator2)

fun storyAdapterDelegate() = adapterDelegateViewBinding<ListItem.EmptyItem, ListItem, CardRootBinding>(
    StoryPhoneBindingFactory, TitleItemMatcher(), ParentContextInflater, EmptyDelegateBinding)

fun wordsAdapterDelegate() = adapterDelegateViewBinding<ListItem.FooterItem, ListItem, CardDividerBinding>(
    WordsPhoneBindingFactory, AnswerItemMatcher(), ParentContextInflaterB, EmptyDelegateBindingB)

fun answerAdapterDelegate() = adapterDelegateViewBinding<ListItem.TitleItem, ListItem, TextCardBinding>(
    TitleItemInflater, TypeMatcherD(), ParentContextInflaterC, TitleDelegateRegistrar)
