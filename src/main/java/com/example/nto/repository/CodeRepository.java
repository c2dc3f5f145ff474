/*
 * A Spring Data repository for codes. existsByValue is derived from its name into an existence
 * query on value.
 */
package com.example.nto.repository;

import com.example.nto.model.entity.Code;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CodeRepository extends JpaRepository<Code, Long> {

    boolean existsByValue(final Long value);
}
