/*
 * Makes Insetter apply window insets as padding; callers reuse one shared instance.
 */
package app.auth.create

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

class TypeConfigurator : (InsetterApplyTypeDsl) -> Unit {
  override fun invoke(builder: InsetterApplyTypeDsl) {
    builder.padding()
  }

  companion object {
    val instance: TypeConfigurator = TypeConfigurator()
  }
}
