package content

/**
 * The topic filter the grammar list is given (ViewModelComponentImpl's GrammarFilter); the list
 * keeps it and filters nothing with it.
 */
interface ContentUseCase

class ContentUseCaseImpl : ContentUseCase
