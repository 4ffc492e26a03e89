package app.auth.create

class TypeConfigurator : (b70.e_2) -> Unit {
  override fun invoke(builder: b70.e_2) {
    b70.e_2.b(builder)
  }

  companion object {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    val instance: TypeConfigurator = TypeConfigurator()
  }
}
